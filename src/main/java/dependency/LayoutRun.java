package dependency;

/**
 * The layout work of one widget. Its nodes report to it; this base does nothing with the report.
 */
public class LayoutRun implements Dependency {
    public Widget widget;

    @Override
    public void onDependencyResolved(Dependency dependency) {
    }

    /**
     * The widget being laid out, named for debugging.
     */
    public static class Widget {
        public String name;
    }
}
