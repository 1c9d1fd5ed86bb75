package click;

import com.xz.easyscanner.module.main.WikiListActivity;

import listener.WikiItemListener;

/**
 * The item listener that WikiListActivity sets on its adapter, a WikiItemListener on that screen.
 */
public final class ItemClickHandler extends WikiItemListener {
    public ItemClickHandler(WikiListActivity activity) {
        super(activity);
    }
}
