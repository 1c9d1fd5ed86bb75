package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_main that MainActivity binds.
 */
public final class ActivityMainBinding {
    /** fl_more: opens the More menu. */
    public final FrameLayout shortcutImage;
    /** fl_vip: the VIP banner. */
    public final FrameLayout plantLayout;
    /** fl_wiki: the wiki entry. */
    public final FrameLayout animalLayout;
    /** iv_more: the More menu drops down below it. */
    public final ImageView moreView;
    /** ll_common_photo: the object-photo entry. */
    public final LinearLayout wikiLayout;
    /** rcv_content: the category cards. */
    public final RecyclerView recyclerView;

    public ActivityMainBinding(FrameLayout rootView, FrameLayout shortcutImage, FrameLayout plantLayout,
            FrameLayout animalLayout, ImageView moreView, LinearLayout wikiLayout, RecyclerView recyclerView) {
        this.shortcutImage = shortcutImage;
        this.plantLayout = plantLayout;
        this.animalLayout = animalLayout;
        this.moreView = moreView;
        this.wikiLayout = wikiLayout;
        this.recyclerView = recyclerView;
    }
}
