/*
 * Lists WikiListItemBean entries in a RecyclerView using the item_wiki data-binding layout,
 * showing each item's name and profile text. A row's icon does not come from its bean. It comes
 * from a separate thumbnail list fetched once when the adapter is built, indexed by the holder's
 * adapter position, so the two lists are matched only by order. Each bind installs an
 * ItemClickListener built from the adapter, the holder, the bean and the tag 1, where HomeAdapter
 * passes 0.
 */
package com.xz.easyscanner.module.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.bean.WikiListBean;
import com.xz.easyscanner.module.bean.WikiListItemBean;

import databinding.WikiItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class WikiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public OnItemClickListener listener;

  /**
   * Fetched once at construction; row n shows entry n, so this list needs at least as many entries
   * as items has rows.
   */
  public final List<Integer> iconList = WikiListBean.getIconThumbList();

  public List<WikiListItemBean> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    WikiItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_wiki, parent, false);
    return new WikiViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    WikiListItemBean item = items.get(position);
    // Rebuilt on every bind so that a recycled row reports the bean it currently shows.
    holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item, 1));
    WikiViewHolder wikiViewHolder = (WikiViewHolder) holder;
    wikiViewHolder.binding.nameText.setText(item.getName());
    wikiViewHolder.binding.profileText.setText(item.getProfile());
    // Indexed by the holder's absolute adapter position rather than the position argument; for
    // example, a holder at adapter position 2 shows iconList.get(2).
    wikiViewHolder.binding.iconImage.setImageResource(iconList.get(holder.getAbsoluteAdapterPosition()));
  }

  public static final class WikiViewHolder extends RecyclerView.ViewHolder {

    public WikiItemBinding binding;

    public WikiViewHolder(WikiItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface OnItemClickListener {

  }
}
