/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: a
 * listener that a binding holds weakly, for one local field id.
 */
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener<T> extends WeakReference<ViewDataBinding> {
    public final int localFieldId;

    public WeakListener(ViewDataBinding binder, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        this.localFieldId = localFieldId;
    }

    /** The binding, or null once it was collected. */
    public ViewDataBinding getBinder() {
        return get();
    }
}
