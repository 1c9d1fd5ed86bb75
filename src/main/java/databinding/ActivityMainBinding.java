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
    public final FrameLayout moreLayout;
    /** fl_vip: the VIP banner. */
    public final FrameLayout vipLayout;
    /** fl_wiki: the wiki entry. */
    public final FrameLayout wikiLayout;
    /** iv_more: the More menu drops down below it. */
    public final ImageView moreView;
    /** ll_common_photo: the object-photo entry. */
    public final LinearLayout commonPhotoLayout;
    /** rcv_content: the category cards. */
    public final RecyclerView recyclerView;

    public ActivityMainBinding(FrameLayout rootView, FrameLayout moreLayout, FrameLayout vipLayout,
            FrameLayout wikiLayout, ImageView moreView, LinearLayout commonPhotoLayout, RecyclerView recyclerView) {
        this.moreLayout = moreLayout;
        this.vipLayout = vipLayout;
        this.wikiLayout = wikiLayout;
        this.moreView = moreView;
        this.commonPhotoLayout = commonPhotoLayout;
        this.recyclerView = recyclerView;
    }
}
