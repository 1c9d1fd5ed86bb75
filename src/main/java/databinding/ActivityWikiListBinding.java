package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_wiki_list that WikiListActivity binds.
 */
public final class ActivityWikiListBinding {
    /** fl_back: closes the list. */
    public final FrameLayout backButton;
    /** rcv_content: the plants. */
    public final RecyclerView recyclerView;

    public ActivityWikiListBinding(FrameLayout rootView, FrameLayout backButton, RecyclerView recyclerView) {
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
