/*
 * Runs a login screen on which the user accepts terms before authorizing; the returned auth code
 * is then handed to a background account task. onCreate binds the views, wires the action and
 * button listener classes to two views each (tags 0 and 1), builds the terms text with two
 * clickable links, and draws the checkbox in its current state. start() opens the screen for a
 * result from SingleSubscribeActivity, with the request code chosen by the sign flag.
 * Authorization replies reach the main-thread handler as message what 2 carrying a string map, and
 * handleMessage ignores every other what value.
 */
package com.xz.easyscanner.module.subscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.subscribe.callbacks.AccountTask;
import app.subscribe.callbacks.AlipayLoginActionListener;
import app.subscribe.callbacks.AlipayLoginButtonListener;
import app.subscribe.callbacks.AlipayPrivacySpan;
import app.subscribe.callbacks.AlipayUserTermsSpan;

import base.BaseActivity;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AuthResult;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import java.util.Map;

import thread.ThreadHelper;

import util.AccountHelper;
import util.ClickableSpanWrapper;

public class AlipayLoginActivity extends BaseActivity {

  /**
   * Terms acceptance; it starts false, and refreshAgreeView must be called after any change to
   * keep the checkbox image in step.
   */
  public boolean agreed = false;

  public static final int DEFAULT_VALUE = 0;
  public FrameLayout container;
  public ImageView checkBox;
  public TextView agreementText;
  public TextView loginButton;
  public LinearLayout loginLayout;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_alipay_login);

    container = findViewById(R.id.container);
    checkBox = findViewById(R.id.cb_user_agreement);
    agreementText = findViewById(R.id.tv_user_agreement);
    loginButton = findViewById(R.id.btn_login);
    loginLayout = findViewById(R.id.layout_login);
    ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(loginLayout);

    // Each listener class serves two views, and the integer tag tells them apart.
    container.setOnClickListener(new AlipayLoginActionListener(this, 0));
    checkBox.setOnClickListener(new AlipayLoginButtonListener(this, 0));
    loginButton.setOnClickListener(new AlipayLoginActionListener(this, 1));
    loginLayout.setOnClickListener(new AlipayLoginButtonListener(this, 1));

    ClickableSpanWrapper wrapper = new ClickableSpanWrapper(agreementText);
    wrapper.append(getString(R.string.src_user_terms));
    wrapper.textColor = getColor(R.color.colorScannerTitleGreen);
    wrapper.setClickSpan(new AlipayPrivacySpan(this));

    wrapper.append(getString(R.string.dst_and));

    wrapper.append(getString(R.string.src_user_agreement));
    wrapper.textColor = getColor(R.color.colorScannerTitleGreen);
    wrapper.setClickSpan(new AlipayUserTermsSpan(this));

    wrapper.build();

    // Draws the unchecked image at startup because agreed begins false.
    refreshAgreeView();
  }

  public static void start(SingleSubscribeActivity activity, boolean sign) {
    Intent intent = new Intent(activity, AlipayLoginActivity.class);
    intent.putExtra("is_from_vivo_login", sign);
    // With sign true the request code is 100, which SingleSubscribeActivity.onActivityResult
    // treats, together with RESULT_OK, as a finished login and then retries the purchase; with
    // false it is 1, which takes its branch that only reruns the account task.
    activity.startActivityForResult(intent, sign ? 100 : 1);
  }

  public final void refreshAgreeView() {
    checkBox.setImageResource(agreed
        ? R.drawable.vivo_paydlg_protocol_checked
        : R.drawable.vivo_paydlg_protocol_uncheck);
  }

  @SuppressLint("HandlerLeak")
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      if (msg.what != 2) return;

      // The sender must put a Map<String, String> in msg.obj; the unchecked cast does not check
      // its entries.
      @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult(
          (Map<String, String>) msg.obj, true);
      String resultStatus = authResult.getResultStatus();
      // Both status 9000 and result code 200 are required; any other pair, including a null
      // status, shows the prompt followed by the result's text.
      if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
          "200")) {
        // The task gets tag 1, this activity, the stored user id and the auth code, and runs on
        // the shared executor off the main thread.
        AccountTask task = new AccountTask(1, AlipayLoginActivity.this, AccountHelper.getUserId(AlipayLoginActivity.this),
            authResult.getAuthCode());
        ThreadHelper.executor.execute(task);
      } else {
        Toast.makeText(AlipayLoginActivity.this,
            getString(R.string.authentication_prompt) + authResult, Toast.LENGTH_SHORT).show();
      }
    }
  };
}
