/*
 * Handles two kinds of home-screen click, picking its action from the type fixed at construction:
 * type 0 opens the subscription screen with "home_banner" as the entry source, and any other type
 * shows the more-options popup.
 */
package callback;

import android.view.View;

import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.ui.MoreInfoPopupWindow;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;

    public final MainActivity activity;

    public HomeClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            MainActivity mainActivity = activity;
            // Calling getClass() makes a null activity throw NullPointerException here, before any
            // screen is opened.
            mainActivity.getClass();
            SingleSubscribeActivity.start(mainActivity, "home_banner");
        } else {
            MainActivity mainActivity = activity;
            mainActivity.getClass();
            MoreInfoPopupWindow window = new MoreInfoPopupWindow(mainActivity);
            window.showAsDropDown(mainActivity.binding.moreView);
            // The click listener is attached after the popup is shown, and popup item clicks go to
            // the view-id branch of MainClickListener (type 2).
            window.setOnclickListener(new MainClickListener(mainActivity, 2));
        }
    }
}
