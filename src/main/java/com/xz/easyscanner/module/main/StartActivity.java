/*
 * Shows the splash layout, then branches on the stored sp_agree_privacy flag. If it is set, a
 * deferred task runs after 600 ms. Otherwise a privacy dialog is built: its text mixes plain
 * strings with two colored clickable segments, and its buttons send agree and refuse to listeners
 * with code 5.
 */
package com.xz.easyscanner.module.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xz.easyscanner.R;

import action.PrivacyAgreeListener;

import base.BaseActivity;

import callback.DeferredUiTask;

import dialogs.PrivacyPolicySpan;
import dialogs.SubscriptionDialog;
import dialogs.UserTermsSpan;

import listener.ActivityClickListener;

import thread.ThreadHelper;

import util.ClickableSpanWrapper;

public class StartActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //agree privacy
        boolean agreePrivacy = getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getBoolean("sp_agree_privacy", false);
        if (agreePrivacy) {
            ThreadHelper.mainHandler.postDelayed(new DeferredUiTask(10, this), 600L);
        } else {
            SubscriptionDialog privacyDialog = new SubscriptionDialog(this);
            privacyDialog.setTitle(R.string.privacy_title);
            privacyDialog.contentView.setVisibility(View.VISIBLE);
            // Five segments are appended in reading order; textColor and setClickSpan are set
            // right after the user-agreement and privacy segments are appended, and build is
            // called once after all five.
            ClickableSpanWrapper spannableHelper = new ClickableSpanWrapper(privacyDialog.contentView);
            spannableHelper.append(privacyDialog.getContext().getString(R.string.privacy_content_1));
            spannableHelper.append(privacyDialog.getContext().getString(R.string.privacy_content_2_user_agreement));
            spannableHelper.textColor = ContextCompat.getColor(privacyDialog.getContext(), R.color.r1);
            spannableHelper.setClickSpan(new UserTermsSpan(privacyDialog));
            spannableHelper.append(privacyDialog.getContext().getString(R.string.privacy_content_3));
            spannableHelper.append(privacyDialog.getContext().getString(R.string.privacy_content_4_privacy));
            spannableHelper.textColor = ContextCompat.getColor(privacyDialog.getContext(), R.color.r1);
            spannableHelper.setClickSpan(new PrivacyPolicySpan(privacyDialog));
            spannableHelper.append(privacyDialog.getContext().getString(R.string.privacy_content_5));
            spannableHelper.build();
            // Agree sits on the negative button and refuse on the positive one; the listeners, not
            // the button roles, decide what each does.
            privacyDialog.setNegativeButton(R.string.privacy_agree, new PrivacyAgreeListener(5, this));
            privacyDialog.setPositiveButton(R.string.privacy_refuse, new ActivityClickListener(5, this));
            privacyDialog.show();
        }
    }
}
