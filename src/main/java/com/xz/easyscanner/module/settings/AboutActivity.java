/*
 * Shows the about screen. A tap on the outer container closes it, and the agreement line is built
 * as text holding two highlighted, clickable links joined by plain text. The version label is
 * filled from a format string.
 */
package com.xz.easyscanner.module.settings;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.xz.easyscanner.R;

import settingspage.AboutAgreementSpan;
import settingspage.AboutPrivacyPolicySpan;

import util.ClickableSpanWrapper;

public class AboutActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;
  public FrameLayout container;
  public ImageView logoView;
  public TextView agreementText;
  public TextView versionText;
  public int unusedCount;
  public long unusedTime;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_about);

    container = findViewById(R.id.container);
    logoView = findViewById(R.id.iv_app_icon);
    agreementText = findViewById(R.id.tv_user_agreement);
    versionText = findViewById(R.id.tv_version);
    // Any tap on the outer container ends the activity.
    container.setOnClickListener(v -> finish());
    logoView.setOnClickListener(v -> {

    });

    // Order matters here: each textColor and setClickSpan call comes right after the append of the
    // text it goes with, the joining text gets neither, and build() comes after all segments.
    ClickableSpanWrapper spanWrapper = new ClickableSpanWrapper(agreementText);
    spanWrapper.append(getString(R.string.src_user_terms));
    spanWrapper.textColor = getColor(R.color.colorScannerTitleGreen);
    spanWrapper.setClickSpan(new AboutPrivacyPolicySpan(this));

    spanWrapper.append(getString(R.string.dst_and));

    spanWrapper.append(getString(R.string.src_user_agreement));
    spanWrapper.textColor = getColor(R.color.colorScannerTitleGreen);
    spanWrapper.setClickSpan(new AboutAgreementSpan(this));

    spanWrapper.build();

    // version_name is a format string, and the version text is passed in as its argument.
    versionText.setText(getString(R.string.version_name, "1.1.3"));
  }
}
