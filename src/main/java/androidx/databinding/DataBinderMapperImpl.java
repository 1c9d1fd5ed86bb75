/*
 * Builds the binding object for an inflated root view by checking its layout id against the two
 * known layouts in turn.
 */
package androidx.databinding;

import android.view.View;

import com.xz.easyscanner.R;

import databinding.HomeItemBinding;
import databinding.WikiItemBinding;

/**
 * The app's layouts that DataBindingUtil binds, each to its binding class.
 */
final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.item_home) {
            return new HomeItemBinding(root);
        }
        if (layoutId == R.layout.item_wiki) {
            return new WikiItemBinding(root);
        }
        // Any other layout id, zero included, ends here with an exception rather than a null
        // binding.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
