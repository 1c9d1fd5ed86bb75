/*
 * Holds the views of the wiki detail screen in final fields, filled once by the constructor.
 * Nothing is looked up or changed here. The number in a name ties the views of one section
 * together: imageView1, section1, lineView1 and profileText all belong to section 1.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_wiki_list_detail that WikiListDetailActivity binds. Sections 1 to 4 are
 * the profile, environment, habit and value; each has its arrow (iv_info_n), its divider
 * (v_info_n) and its text (tv_info_n).
 */
public final class ActivityWikiListDetailBinding {
    public final FrameLayout backButton;
    /**
     * The section arrows, numbered like section1 to section4, so arrow n belongs to section n.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView plantImage;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    /**
     * Three tag labels; the screen has exactly this many tag slots.
     */
    public final TextView typeTag1;
    public final TextView typeTag2;
    public final TextView typeTag3;
    /**
     * The section texts in section order: profile for 1, environment for 2, habit for 3 and value
     * for 4.
     */
    public final TextView profileText;
    public final TextView environmentText;
    public final TextView habitText;
    public final TextView valueText;
    /**
     * The two plant names and the screen title, separate from the section texts.
     */
    public final TextView chineseNameText;
    public final TextView latinNameText;
    public final TextView titleText;
    /**
     * The dividers, numbered like the sections they belong to.
     */
    public final View lineView1;
    public final View lineView2;
    public final View lineView3;
    public final View lineView4;

    /**
     * Each argument goes to the field of the same name. Many arguments share a type: five
     * ImageViews, four LinearLayouts, ten TextViews and four Views. Swapping two of them still
     * compiles but binds the wrong view, so callers must keep this exact order.
     */
    public ActivityWikiListDetailBinding(FrameLayout rootView, FrameLayout backButton, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView plantImage,
            LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4,
            TextView typeTag1, TextView typeTag2, TextView typeTag3, TextView profileText,
            TextView environmentText, TextView habitText, TextView valueText, TextView chineseNameText,
            TextView latinNameText, TextView titleText, View lineView1, View lineView2, View lineView3,
            View lineView4) {
        this.backButton = backButton;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.plantImage = plantImage;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.typeTag1 = typeTag1;
        this.typeTag2 = typeTag2;
        this.typeTag3 = typeTag3;
        this.profileText = profileText;
        this.environmentText = environmentText;
        this.habitText = habitText;
        this.valueText = valueText;
        this.chineseNameText = chineseNameText;
        this.latinNameText = latinNameText;
        this.titleText = titleText;
        this.lineView1 = lineView1;
        this.lineView2 = lineView2;
        this.lineView3 = lineView3;
        this.lineView4 = lineView4;
    }
}
