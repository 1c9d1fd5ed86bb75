package listener;

import com.xz.easyscanner.module.main.WikiListAdapter;

/**
 * The wiki list's item listener: it holds the screen that ItemClickListener opens the detail from.
 */
public class WikiItemListener implements WikiListAdapter.OnItemClickListener {
    public final Object target;

    public WikiItemListener(Object target) {
        this.target = target;
    }
}
