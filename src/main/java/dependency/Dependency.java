package dependency;

/**
 * Anything told when one of the nodes it depends on has resolved.
 */
public interface Dependency {
    void onDependencyResolved(Dependency dependency);
}
