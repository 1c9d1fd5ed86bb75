/*
 * Shows a list of HomeItemBean entries in a RecyclerView, with each row inflated from the
 * item_home data-binding layout. The caller fills the public items list. getItemCount and
 * onBindViewHolder read that list directly, so any change to it appears only after the usual
 * adapter notify call. Each bind looks up the bean's title and desc string resource ids through
 * the application instance and sets its icon resource. It also installs an ItemClickListener built
 * from the adapter, the holder, the bean and the tag 0.
 */
package com.xz.easyscanner.module.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;

import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.bean.HomeItemBean;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import databinding.HomeItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public OnItemClickListener listener;

  /**
   * Backing list read by position; editing or replacing it does not refresh the RecyclerView by
   * itself.
   */
  public List<HomeItemBean> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HomeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_home, parent, false);
    return new HomeViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HomeItemBean item = items.get(position);
    // A fresh listener is attached on every bind so that a recycled row reports the bean it now
    // shows, not the one it held before.
    holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item, 0));
    // This cast holds because onCreateViewHolder only ever returns HomeViewHolder.
    HomeViewHolder viewHolder = (HomeViewHolder) holder;
    // title and desc hold string resource ids, resolved through the app-wide instance rather than
    // the row's own context.
    viewHolder.binding.titleText.setText(App.instance.getString(item.title));
    viewHolder.binding.descText.setText(App.instance.getString(item.desc));
    viewHolder.binding.iconImage.setImageResource(item.iconRes);
  }

  public static final class HomeViewHolder extends RecyclerView.ViewHolder {

    public HomeItemBinding binding;

    public HomeViewHolder(HomeItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Done once per holder in the constructor, so recycled rows keep the touch behavior on
      // contentLayout without it being added again on each bind.
      ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.contentLayout);
    }
  }

  public interface OnItemClickListener {

  }
}
