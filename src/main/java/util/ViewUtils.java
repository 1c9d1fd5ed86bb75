package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the hand-written view bindings.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Finds the view with this id among the root's descendants (not the root), or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
