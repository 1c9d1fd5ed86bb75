/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the
 * base of a generated binding, holding its root view in S.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    /** The binding's root view. */
    public final View S;

    protected ViewDataBinding(View root) {
        this.S = root;
    }
}
