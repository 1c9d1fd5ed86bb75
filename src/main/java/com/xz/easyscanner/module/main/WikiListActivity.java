/*
 * Shows the plant wiki as a vertical list. It inflates the layout and checks that the back button,
 * the back icon and the RecyclerView exist. It then attaches an empty WikiListAdapter with
 * ItemClickHandler as its item listener. Finally it hands BackgroundTask code 10 to
 * ThreadHelper.execute; no items are set on the adapter in this file.
 */
package com.xz.easyscanner.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xz.easyscanner.R;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import base.BaseActivity;

import callback.BackgroundTask;

import click.ItemClickHandler;

import databinding.ActivityWikiListBinding;

import listener.ActivityClickListener;

import thread.ThreadHelper;

import util.ViewUtils;

public class WikiListActivity extends BaseActivity {

    public ActivityWikiListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_wiki_list, null, false);
        int id;
        // Same missing-view pattern as the home screen: id holds the id under check, so the
        // exception names the view that is absent.
        missingId: {
            id = R.id.fl_back;
            FrameLayout backButton = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_back;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The root of activity_wiki_list must be a FrameLayout for this cast to succeed.
            FrameLayout rootLayout = (FrameLayout) view;
            id = R.id.rcv_content;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            binding = new ActivityWikiListBinding(rootLayout, backButton, recyclerView);
            setContentView(rootLayout);
            setFullScreen(true);

            // Vertical orientation, not reversed, so the first item is at the top.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            WikiListAdapter wikiListAdapter = new WikiListAdapter();
            binding.recyclerView.setAdapter(wikiListAdapter);
            wikiListAdapter.listener = new ItemClickHandler(this);
            // The back button uses ActivityClickListener with code 6.
            binding.backButton.setOnClickListener(new ActivityClickListener(6, this));
            ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.backButton);

            // Queued last, after the adapter and its listener exist, so the task finds this
            // activity fully set up.
            ThreadHelper.execute(new BackgroundTask(10, this));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
