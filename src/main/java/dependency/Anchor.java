package dependency;

/**
 * A node that gives a margin rather than a position: DependencyNode does not count it among the
 * targets it resolves from.
 */
public class Anchor extends DependencyNode {
    public Anchor(LayoutRun run) {
        super(run);
    }
}
