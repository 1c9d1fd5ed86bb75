package com.xz.easyscanner.module.main;

import android.os.Bundle;
import android.view.View;

import callback.DeferredUiTask;
import androidx.core.content.ContextCompat;

import action.DisagreeListener;

import base.BaseActivity;

import dialogs.PrivacyPolicySpan;
import dialogs.SubscriptionDialog;
import dialogs.UserTermsSpan;

import listener.ActivityClickListener;

import thread.ThreadHelper;

import util.ClickableSpanWrapper;

/**
 * Launch screen that gates entry on the privacy agreement stored in "sp_agree_privacy".
 */
public class StartActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427363);

        //agree privacy
        boolean agreePrivacy = getSharedPreferences("sp_app_configuration", 0).getBoolean("sp_agree_privacy", false);
        // Once agreed, the next step runs after 600 ms. Until then the dialog is shown on every
        // launch, since this flag defaults to false.
        if (agreePrivacy) {
            ThreadHelper.mainHandler.postDelayed(new DeferredUiTask(10, this), 600L);
        } else {
            SubscriptionDialog privacyDialog = new SubscriptionDialog(this);
            privacyDialog.setTitle(2131689704);
            privacyDialog.contentView.setVisibility(View.VISIBLE);
            // Text pieces are appended in display order. A clickable span is added after the
            // second and the fourth piece, with linkColor reassigned before each addClickable
            // call.
            ClickableSpanWrapper spannableHelper = new ClickableSpanWrapper(privacyDialog.contentView);
            spannableHelper.append(privacyDialog.getContext().getString(2131689690));
            spannableHelper.append(privacyDialog.getContext().getString(2131689694));
            spannableHelper.textColor = ContextCompat.getColor(privacyDialog.getContext(), 2131034768);
            spannableHelper.setClickSpan(new UserTermsSpan(privacyDialog));
            spannableHelper.append(privacyDialog.getContext().getString(2131689695));
            spannableHelper.append(privacyDialog.getContext().getString(2131689696));
            spannableHelper.textColor = ContextCompat.getColor(privacyDialog.getContext(), 2131034768);
            spannableHelper.setClickSpan(new PrivacyPolicySpan(privacyDialog));
            spannableHelper.append(privacyDialog.getContext().getString(2131689697));
            // Must run after all appends and clickables, before the dialog is shown.
            spannableHelper.build();
            privacyDialog.setNegativeButton(2131689689, new DisagreeListener(5, this));
            privacyDialog.setPositiveButton(2131689703, new ActivityClickListener(5, this));
            privacyDialog.show();
        }
    }
}
