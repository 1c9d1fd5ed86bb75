/*
 * Shows one plant wiki entry in detail. It checks that every required view in
 * activity_wiki_list_detail exists, binds them, and reads a parceled WikiListItemBean under
 * "itemBean" plus an int "position" from the launching intent. The image comes from
 * WikiListBean.getIconList by position and is set whether or not the bean is present. The text
 * fields, up to three type tags and the four section listeners are set only when the bean exists.
 * The four section flags are public and are not read in this file.
 */
package com.xz.easyscanner.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.DetailActionClickListener;
import callback.DetailClickListener;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.bean.WikiListBean;
import com.xz.easyscanner.module.bean.WikiListItemBean;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import databinding.ActivityWikiListDetailBinding;

import util.ViewUtils;

public class WikiListDetailActivity extends BaseActivity {
    public ActivityWikiListDetailBinding binding;
    /**
     * The field initializer runs at construction, before onCreate, and builds a fresh 20-element
     * list of plant drawable ids.
     */
    public List<Integer> iconList = WikiListBean.getIconList();
    /**
     * All four flags start true; nothing in this file reads or changes them.
     */
    public boolean section1Flag = true;
    public boolean section2Flag = true;
    public boolean section3Flag = true;
    public boolean section4Flag = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_wiki_list_detail, null, false);
        int id;
        // Every lookup sets id first, so a break reports the view that was missing; iv_back and
        // iv_share are only checked for presence and are not kept.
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
            id = R.id.iv_info_1;
            ImageView imageView1 = (ImageView) ViewUtils.findChildViewById(view, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.iv_info_2;
            ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.iv_info_3;
            ImageView imageView3 = (ImageView) ViewUtils.findChildViewById(view, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.iv_info_4;
            ImageView imageView4 = (ImageView) ViewUtils.findChildViewById(view, id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            ImageView plantImage = (ImageView) ViewUtils.findChildViewById(view, id);
            if (plantImage == null) {
                break missingId;
            }
            id = R.id.iv_share;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_info_1;
            LinearLayout section1 = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (section1 == null) {
                break missingId;
            }
            id = R.id.ll_info_2;
            LinearLayout section2 = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (section2 == null) {
                break missingId;
            }
            id = R.id.ll_info_3;
            LinearLayout section3 = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (section3 == null) {
                break missingId;
            }
            id = R.id.ll_info_4;
            LinearLayout section4 = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (section4 == null) {
                break missingId;
            }
            // The cast assumes the layout root is a FrameLayout.
            FrameLayout rootLayout = (FrameLayout) view;
            id = R.id.tv_1;
            TextView typeTag1 = (TextView) ViewUtils.findChildViewById(view, id);
            if (typeTag1 == null) {
                break missingId;
            }
            id = R.id.tv_2;
            TextView typeTag2 = (TextView) ViewUtils.findChildViewById(view, id);
            if (typeTag2 == null) {
                break missingId;
            }
            id = R.id.tv_3;
            TextView typeTag3 = (TextView) ViewUtils.findChildViewById(view, id);
            if (typeTag3 == null) {
                break missingId;
            }
            id = R.id.tv_info_1;
            TextView profileText = (TextView) ViewUtils.findChildViewById(view, id);
            if (profileText == null) {
                break missingId;
            }
            id = R.id.tv_info_2;
            TextView environmentText = (TextView) ViewUtils.findChildViewById(view, id);
            if (environmentText == null) {
                break missingId;
            }
            id = R.id.tv_info_3;
            TextView habitText = (TextView) ViewUtils.findChildViewById(view, id);
            if (habitText == null) {
                break missingId;
            }
            id = R.id.tv_info_4;
            TextView valueText = (TextView) ViewUtils.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView chineseNameText = (TextView) ViewUtils.findChildViewById(view, id);
            if (chineseNameText == null) {
                break missingId;
            }
            id = R.id.tv_name_en;
            TextView latinNameText = (TextView) ViewUtils.findChildViewById(view, id);
            if (latinNameText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = (TextView) ViewUtils.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.v_info_1;
            View lineView1 = ViewUtils.findChildViewById(view, id);
            if (lineView1 == null) {
                break missingId;
            }
            id = R.id.v_info_2;
            View lineView2 = ViewUtils.findChildViewById(view, id);
            if (lineView2 == null) {
                break missingId;
            }
            id = R.id.v_info_3;
            View lineView3 = ViewUtils.findChildViewById(view, id);
            if (lineView3 == null) {
                break missingId;
            }
            id = R.id.v_info_4;
            View lineView4 = ViewUtils.findChildViewById(view, id);
            if (lineView4 == null) {
                break missingId;
            }
            // The arguments must follow the order of the binding constructor's parameters;
            // same-typed views such as the four ImageViews or the many TextViews would be swapped
            // silently if reordered.
            binding = new ActivityWikiListDetailBinding(rootLayout, backButton, imageView1, imageView2,
                    imageView3, imageView4, plantImage, section1, section2, section3, section4,
                    typeTag1, typeTag2, typeTag3, profileText, environmentText, habitText, valueText,
                    chineseNameText, latinNameText, titleText, lineView1, lineView2, lineView3, lineView4);
            setContentView(rootLayout);
            setFullScreen(true);

            // DetailClickListener codes: 0 here for back, and 1 and 2 below for sections 2 and 4.
            binding.backButton.setOnClickListener(new DetailClickListener(this, 0));
            ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.backButton);

            // Null when the caller put no bean under this key; otherwise it is rebuilt through
            // WikiListItemBean.CREATOR.
            WikiListItemBean itemBean = getIntent().getParcelableExtra("itemBean");
            // Defaults to 0 when absent, which shows plant_0; the value must lie in 0 to 19,
            // because iconList.get throws IndexOutOfBoundsException for any other index.
            int position = getIntent().getIntExtra("position", 0);
            binding.plantImage.setImageResource(iconList.get(position));

            // Without a bean, only the image is set; the title, tags, texts and section listeners
            // keep their layout defaults.
            if (itemBean != null) {
                binding.titleText.setText(itemBean.getName());

                // The list must not be null here, since size is called on it directly.
                ArrayList<String> list = itemBean.getType();
                // Only the first three types are shown: indexes 0, 1 and 2 fill tags 1, 2 and 3,
                // and later entries are skipped; for example, a two-entry list makes tags 1 and 2
                // visible and leaves tag 3 as the layout defines it.
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        binding.typeTag1.setVisibility(View.VISIBLE);
                        binding.typeTag1.setText(list.get(i));
                    }
                    if (i == 1) {
                        binding.typeTag2.setVisibility(View.VISIBLE);
                        binding.typeTag2.setText(list.get(i));
                    }
                    if (i == 2) {
                        binding.typeTag3.setVisibility(View.VISIBLE);
                        binding.typeTag3.setText(list.get(i));
                    }
                }

                // Profile, environment, habit and value fill the info texts 1 to 4 in that order.
                binding.profileText.setText(itemBean.getProfile());
                binding.environmentText.setText(itemBean.getEnvironment());
                binding.habitText.setText(itemBean.getHabit());
                binding.valueText.setText(itemBean.getValue());
                // The name is shown twice, in the title and in tv_name beside the Latin name.
                binding.chineseNameText.setText(itemBean.getName());
                binding.latinNameText.setText(itemBean.getLatinName());

                // Sections alternate listener types: sections 1 and 3 use
                // DetailActionClickListener codes 0 and 1, and sections 2 and 4 use
                // DetailClickListener codes 1 and 2.
                binding.section1.setOnClickListener(new DetailActionClickListener(this, 0));
                binding.section2.setOnClickListener(new DetailClickListener(this, 1));
                binding.section3.setOnClickListener(new DetailActionClickListener(this, 1));
                binding.section4.setOnClickListener(new DetailClickListener(this, 2));
            }
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
