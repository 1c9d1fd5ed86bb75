/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: makes
 * the weak listener of a binding's local field.
 */
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public interface CreateWeakListener {
    WeakListener<?> create(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue);
}
