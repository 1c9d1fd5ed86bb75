/*
 * Finds the icon, name and profile views of one wiki row by id once and keeps them for reuse.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xz.easyscanner.R;

/**
 * The views of item_wiki, one plant of the wiki list.
 */
public final class WikiItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView profileText;

    /**
     * A field stays null if root lacks its id, so root must be an inflated item_wiki.
     */
    public WikiItemBinding(View root) {
        super(root);
        iconImage = root.findViewById(R.id.iv_wiki_item_icon);
        nameText = root.findViewById(R.id.tv_wiki_item_name);
        profileText = root.findViewById(R.id.tv_wiki_item_profile);
    }
}
