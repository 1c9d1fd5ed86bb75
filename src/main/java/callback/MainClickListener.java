/*
 * Handles three groups of main-screen clicks, chosen by type. Type 0 opens the wiki list for VIP
 * users and the subscription screen for others. Type 1 requests camera permission for object
 * detection. Any other type dispatches on the clicked view's id from the settings popup: it opens
 * the about screen, shows the user agreement or privacy policy in a web view, or builds one of two
 * subscription dialogs. HomeClickListener creates the type 2 instances for its popup.
 */
package callback;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.main.MainActivity;
import com.xz.easyscanner.module.main.WikiListActivity;
import com.xz.easyscanner.module.settings.AboutActivity;
import com.xz.easyscanner.module.settings.WebViewActivity;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;

import actions.DialogAction;
import base.DetectCategory;
import dialogs.DialogButtonListener;
import dialogs.SubscriptionDialog;
import handlers.DialogHandler;
import util.ClickableSpanWrapper;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            Context context = activity;
            int customPermissionDialogStyle = MainActivity.defaultValue;
            context.getClass();
            // Same VIP test as MainCallback: either the main or the test flag in
            // sp_app_configuration, both defaulting to false.
            boolean vipVersion = App.instance.getSharedPreferences("sp_app_configuration", 0).getBoolean("sp_v_main", false) || App.instance.getSharedPreferences("sp_app_configuration", 0).getBoolean("sp_test_vip", false);
            if (vipVersion) {
                context.startActivity(new Intent(context, WikiListActivity.class));
            } else {
                // Non-VIP users land on the subscription screen with "home_wiki" as the entry
                // source.
                SingleSubscribeActivity.start(context, "home_wiki");
            }
        } else if (type == 1) {
            MainActivity mainActivity = activity;
            mainActivity.requestCameraPermission(DetectCategory.OBJECT);
        } else {
            MainActivity mainActivity = activity;
            mainActivity.getClass();
            String title;
            String url;
            // Ids not matched by any case fall through the switch and do nothing.
            switch (v.getId()) {
                case R.id.settings_v_item_about:
                    mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                    break;
                case R.id.settings_v_item_user_agreement:
                    // The title comes from string resources while the address is a constant; both
                    // go to WebViewActivity.start.
                    title = mainActivity.getString(R.string.string_user_agreement);
                    url = "https://www.docs.example/scanner/user_terms_cn.html";
                    WebViewActivity.start(mainActivity, url, title);
                    break;
                case R.id.settings_v_item_privacy_policy:
                    title = mainActivity.getString(R.string.string_privacy_policy);
                    url = "https://www.docs.example/scanner/privacy_policy_cn.html";
                    WebViewActivity.start(mainActivity, url, title);
                    break;
                case R.id.settings_v_item_subcribe_problem:
                    // The subscription-problem dialog shows one answer with a single dismiss
                    // button, and setCancelable(true) also lets the back key close it.
                    SubscriptionDialog dialog = new SubscriptionDialog(mainActivity);
                    dialog.setTitle(R.string.string_subscription_problem_question_1);
                    dialog.contentView.setText(R.string.string_subscription_problem_answer_1);
                    dialog.contentView.setVisibility(View.VISIBLE);
                    dialog.setNegativeButton(R.string.string_i_know, new DialogAction(4, dialog));
                    dialog.setCancelable(true);
                    dialog.show();
                    break;
                case R.id.settings_v_item_cancel_subcribe:
                    // The cancel-subscription dialog gets centered text set through
                    // ClickableSpanWrapper rather than setText, and the text is appended before
                    // build() is called.
                    SubscriptionDialog dialog2 = new SubscriptionDialog(mainActivity);
                    dialog2.setTitle(R.string.string_cancel_sub);
                    dialog2.contentView.setVisibility(View.VISIBLE);
                    dialog2.contentView.setGravity(Gravity.CENTER_HORIZONTAL);
                    ClickableSpanWrapper spanBuilder = new ClickableSpanWrapper(dialog2.contentView);
                    spanBuilder.append(dialog2.getContext().getString(R.string.string_cancel_sub_dialog_content));
                    spanBuilder.build();
                    // The two buttons use different handlers: DialogButtonListener mode 2, which
                    // also gets the activity, and DialogHandler mode 4, which gets only the
                    // dialog.
                    dialog2.setNegativeButton(R.string.string_cancel, new DialogButtonListener(mainActivity, dialog2, 2));
                    dialog2.setPositiveButton(R.string.cancel, new DialogHandler(4, dialog2));
                    dialog2.setCancelable(true);
                    dialog2.show();
                    break;
            }
        }
    }

}
