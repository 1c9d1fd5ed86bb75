/*
 * Finds the four views of one home card by id once, in the constructor, and keeps them in final
 * fields. The card can then be filled again and again without searching its view tree.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xz.easyscanner.R;

/**
 * The views of item_home, one category card of the home screen.
 */
public final class HomeItemBinding extends ViewDataBinding {
    public final ViewGroup contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descText;

    /**
     * findViewById gives null for an id that the inflated layout lacks, so root must come from
     * item_home.
     */
    public HomeItemBinding(View root) {
        super(root);
        contentLayout = root.findViewById(R.id.home_item_content);
        iconImage = root.findViewById(R.id.iv_home_item_icon);
        titleText = root.findViewById(R.id.tv_home_item_title);
        descText = root.findViewById(R.id.tv_home_item_desc);
    }
}
