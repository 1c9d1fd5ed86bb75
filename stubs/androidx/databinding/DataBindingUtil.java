/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves:
 * inflates a layout and hands the view to the app's DataBinderMapperImpl for its binding.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** Inflates layoutId without attaching it to parent and returns the layout's binding. */
    public static ViewDataBinding a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBinderMapperImpl.getDataBinder(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
