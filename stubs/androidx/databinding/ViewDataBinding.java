/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the
 * base of a generated binding, holding its root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** The binding's root view. */
    public View getRoot() {
        return root;
    }
}
