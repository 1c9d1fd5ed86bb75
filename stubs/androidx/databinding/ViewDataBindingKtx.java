/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the
 * weak listener of a binding's local field.
 */
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public final class ViewDataBindingKtx {
    private ViewDataBindingKtx() {
    }

    public static WeakListener<?> createWeakListener(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue) {
        return new WeakListener<Object>(viewDataBinding, localFieldId, referenceQueue);
    }
}
