/*
 * Routes a RecyclerView item click to the adapter's registered listener, branching on type. Type 0
 * treats the adapter as the home list and asks the main activity for camera permission for the
 * clicked bean's category. Any other type treats it as the wiki list and opens the detail screen
 * with the bean and its position. The adapter, holder and item are captured when the row is bound,
 * while the holder's position is read only at click time.
 */
package callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xz.easyscanner.module.bean.HomeItemBean;
import com.xz.easyscanner.module.bean.WikiListItemBean;
import com.xz.easyscanner.module.main.HomeAdapter;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.main.WikiListActivity;
import com.xz.easyscanner.module.main.WikiListAdapter;
import com.xz.easyscanner.module.main.WikiListDetailActivity;

import listener.WikiItemListener;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The bound bean must match the type: HomeItemBean for 0, WikiListItemBean otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object item;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            HomeAdapter adapter = (HomeAdapter) this.adapter;
            RecyclerView.ViewHolder holder = this.holder;
            HomeItemBean itemBean = (HomeItemBean) item;
            HomeAdapter.OnItemClickListener listener = adapter.listener;
            // When no listener is registered the click is ignored.
            if (listener != null) {
                holder.getAbsoluteAdapterPosition();
                // The listener must be a PermissionDeniedHandler, since its activity field is read
                // directly; any other implementation fails this cast.
                MainActivity mainActivity = ((PermissionDeniedHandler) listener).activity;
                mainActivity.getClass();
                mainActivity.requestCameraPermission(itemBean.detectCategoryEnum);
            }
        } else {
            WikiListAdapter adapter = (WikiListAdapter) this.adapter;
            RecyclerView.ViewHolder holder = this.holder;
            WikiListItemBean itemBean = (WikiListItemBean) item;
            WikiListAdapter.OnItemClickListener listener = adapter.listener;
            if (listener != null) {
                // Read at click time so earlier inserts or removals are reflected; RecyclerView
                // reports NO_POSITION (-1) for a holder that is no longer bound.
                int position = holder.getAbsoluteAdapterPosition();
                Context activity = (WikiListActivity) ((WikiItemListener) listener).target;
                activity.getClass();
                Intent intent = new Intent(activity, WikiListDetailActivity.class);
                intent.putExtra("itemBean", itemBean);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            }
        }
    }

}
