/*
 * Drives a single-product subscription page that starts background tasks, shows the offer,
 * enforces terms acceptance and runs payment and authorization. Results come back to a main-thread
 * handler. onCreate binds the views, attaches the action and buy listener classes by integer tag,
 * and starts a pay task with tag 1 and an account task for the stored user id. It also reports the
 * page view with the caller's from value, loads the buy image and builds the agreement text.
 * checkAndPurchase either shows a dialog when the terms are not accepted or starts a network task.
 * The handler then takes payment replies (what 1) and authorization replies (what 2).
 * productIndex, productType, from and agreed are shared state that these steps read.
 */
package com.xz.easyscanner.module.subscribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.subscribe.callbacks.SingleSubscribeAccountTask;
import app.subscribe.callbacks.SingleSubscribeActionListener;
import app.subscribe.callbacks.SingleSubscribeBuyClickListener;
import app.subscribe.callbacks.SingleSubscribeLoginTask;
import app.subscribe.callbacks.SingleSubscribeNetworkTask;
import app.subscribe.callbacks.SingleSubscribePayTask;
import app.subscribe.callbacks.SubscriptionAgreementSpan;
import app.subscribe.callbacks.VipServiceSpan;

import base.BaseActivity;

import callback.BackgroundTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.reporter.UMReporter;
import com.xz.easyscanner.module.settings.WebViewActivity;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AuthResult;
import com.xz.easyscanner.module.subscribe.api.subsapibean.PayResult;
import com.xz.easyscanner.module.subscribe.api.subsapibean.SingleProductBean;
import com.xz.easyscanner.ui.ProgressLoading;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import dialogs.DialogButtonListener;
import dialogs.PurchaseDialog;

import java.util.Map;

import thread.ThreadHelper;

import util.AccountHelper;
import util.ClickableSpanWrapper;

public class SingleSubscribeActivity extends BaseActivity {

  /**
   * productIndex stays -1 until a product is set, and checkAndPurchase does nothing while it is
   * -1; productIndex and productType both go into the success and failure reports.
   */
  public int productIndex = -1, productType;
  public String from;
  public boolean loggedIn = false;

  public static final int defaultValue = 0;
  public ProgressLoading loadingView;
  public ImageView closeButton, bottomButton, unusedImage;
  public TextView buyButtonDesc, buyButtonText;
  public LinearLayoutCompat unusedLayout;
  public TextView priceText, unusedText, originalPriceText, agreementText;
  public ImageView agreementIcon;
  /**
   * Terms acceptance; showProduct sets it from the product data, and updateAgreementIcon shows it.
   */
  public boolean agreed = false;
  public LinearLayout bottomLayout;
  public RelativeLayout contentLayout;
  public FrameLayout overlayLayout;

  @Override public final boolean isTitleBarHidden() {
    return false;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyStatusBarStyle(false);
    setContentView(R.layout.a_single_subscribe);

    // Created up front because checkAndPurchase hides it and onActivityResult shows it.
    loadingView = ProgressLoading.Companion.create(this, false);

    closeButton = findViewById(R.id.iv_close);
    buyButtonDesc = findViewById(R.id.tv_buy_desc);
    buyButtonText = findViewById(R.id.tv_buy);
    unusedLayout = findViewById(R.id.layout_unused_price);
    agreementText = findViewById(R.id.tv_user_agreement);

    bottomButton = findViewById(R.id.iv_buy);
    unusedImage = findViewById(R.id.iv_unused_type);
    priceText = findViewById(R.id.tv_price);
    unusedText = findViewById(R.id.tv_unused_price);
    originalPriceText = findViewById(R.id.tv_original_price);
    bottomLayout = findViewById(R.id.layout_bottom);
    contentLayout = findViewById(R.id.content_view);
    agreementIcon = findViewById(R.id.cb_user_agreement);
    overlayLayout = findViewById(R.id.overlay);

    ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(contentLayout);

    // Tags tell the shared listener classes which view fired: action tags 0, 1 and 2 go to the
    // close icon, the bottom image and the overlay, and buy tags 0 and 1 go to the content and
    // bottom layouts.
    findViewById(R.id.iv_close_page).setOnClickListener(new SingleSubscribeActionListener(this, 0));
    contentLayout.setOnClickListener(new SingleSubscribeBuyClickListener(this, 0));
    bottomButton.setOnClickListener(new SingleSubscribeActionListener(this, 1));
    bottomLayout.setOnClickListener(new SingleSubscribeBuyClickListener(this, 1));
    overlayLayout.setOnClickListener(new SingleSubscribeActionListener(this, 2));

    // The pay task gets tag 1 here, while startPayment uses tag 0.
    ThreadHelper.execute(new SingleSubscribePayTask(this, 1));

    from = getIntent().getStringExtra("from");
    // from is passed unchanged to every report from this page, and it is null when the caller set
    // no extra.
    UMReporter.reportSubscribeShow("single_product_page", from);

    final String imageUrl = "";
    loadImage(imageUrl);

    // The account task runs with tag 0 for the stored user id; the same call is repeated after a
    // successful payment and for every activity result except the 100 with RESULT_OK case.
    ThreadHelper.execute(new SingleSubscribeAccountTask(this, AccountHelper.getUserId(this), 0));

    // showProduct later builds this same TextView again with a new wrapper, using different
    // leading text and link color.
    ClickableSpanWrapper wrapper = new ClickableSpanWrapper(agreementText);
    wrapper.append(getString(R.string.src_user_agreement_full));
    wrapper.append(getString(R.string.src_user_terms_full));
    wrapper.textColor = getColor(R.color.colorScannerTitleGreen);
    wrapper.setClickSpan(new VipServiceSpan(this));
    wrapper.append(getString(R.string.dst_and));
    wrapper.append(getString(R.string.subscription_agreement_title));
    wrapper.textColor = getColor(R.color.colorScannerTitleGreen);
    wrapper.setClickSpan(new SubscriptionAgreementSpan(this));
    wrapper.build();
  }

  public static void start(Context context, String from) {
    Intent intent = new Intent(context, SingleSubscribeActivity.class);
    intent.putExtra("from", from);
    context.startActivity(intent);
  }

  /**
   * Purchase gate: it returns at once when no product is set, shows a confirmation dialog and
   * stops when the terms are not accepted, and otherwise starts the network task with tag 1 off
   * the main thread.
   */
  public final void checkAndPurchase() {
    // invalid
    if (productIndex == -1) return;
    if (!agreed) {
      // The loading view is hidden here because this path ends in the dialog, and onActivityResult
      // shows it before calling this method.
      loadingView.hideLoading();
      PurchaseDialog dialog = new PurchaseDialog(this);
      // The close listener receives this activity, the dialog and the tag 3.
      dialog.closeListener = new DialogButtonListener(this, dialog, 3);

      Window window = dialog.getWindow();
      if (window != null) {
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.PurchaseDialog);
      }

      // The dialog shows the same text as the buy button currently does.
      String text = buyButtonText.getText().toString();
      TextView textView = dialog.messageView;
      if (textView != null && text != null) {
        textView.setText(text);
      }

      dialog.show();
      return;
    }
    ThreadHelper.execute(new SingleSubscribeNetworkTask(this, 1));
  }

  /**
   * Starts the pay task with tag 0 on a background thread.
   */
  public final void startPayment() {
    ThreadHelper.execute(new SingleSubscribePayTask(this, 0));
  }

  /**
   * Loads url into bottomButton through Glide, spelling out the steps of an into(ImageView) call.
   * The request is for a Drawable, with no animation, no hardware bitmaps, a center crop and then
   * a circle crop, a 300 ms cross-fade, memory plus full disk caching and high priority.
   */
  public final void loadImage(String url) {
    RequestManager requestManager = Glide.with(this);
    BaseRequestOptions<?> request = requestManager.as(
        Drawable.class).load(url).dontAnimate().disallowHardwareConfig();
    // request is declared as BaseRequestOptions, so this cast restores RequestBuilder for
    // transition() and into().
    RequestBuilder cropped = (RequestBuilder) request.centerCrop();
    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
    transitionOptions.crossFade(300);
    BaseRequestOptions<?> prioritized = cropped.transition(transitionOptions)
        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
    // circleCrop comes after centerCrop, so a transformation is already set and the scale-type
    // switch below takes its else branch, keeping builder as it is.
    RequestBuilder builder = (RequestBuilder) prioritized.circleCrop();
    ImageView imageView = bottomButton;
    // Glide's into() must run on the main thread, and onCreate calls this method from there.
    Util.assertMainThread();
    Preconditions.checkNotNull(imageView);
    // scale options follow the ImageView's scale type unless a transformation is already set
    BaseRequestOptions<?> options;
    if (!builder.isTransformationSet() && builder.isTransformationAllowed() && imageView.getScaleType() != null) {
      switch (imageView.getScaleType()) {
        case CENTER_CROP:
          options = builder.clone().optionalCenterCrop();
          break;
        case CENTER_INSIDE:
        case FIT_XY:
          options = builder.clone().optionalCenterInside();
          break;
        case FIT_CENTER:
        case FIT_START:
        case FIT_END:
          options = builder.clone().optionalFitCenter();
          break;
        default:
          options = builder;
          break;
      }
    } else {
      options = builder;
    }
    // With Drawable as the transcode class, the checks below pick a DrawableImageViewTarget for
    // the image view.
    Class transcodeClass = Drawable.class;
    ViewTarget<ImageView, ?> viewTarget;
    if (Bitmap.class.equals(transcodeClass)) {
      viewTarget = new BitmapImageViewTarget(imageView);
    } else {
      if (!Drawable.class.isAssignableFrom(transcodeClass)) {
        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
            + ", try .as*(Class).transcode(ResourceTranscoder)");
      }
      viewTarget = new DrawableImageViewTarget(imageView);
    }
    ((RequestBuilder) options).into(viewTarget);
  }

  @SuppressLint("HandlerLeak")
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @SuppressLint("ShowToast") @Override public void handleMessage(Message msg) {
      String content;
      switch (msg.what) {
        case 1: {
          @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            content = getString(R.string.subs_pay_success);

            // On success, a background task with tag 11 and the account task both start for the
            // stored user id before the local flag is written.
            ThreadHelper.execute(new BackgroundTask(11, AccountHelper.getUserId(SingleSubscribeActivity.this)));
            ThreadHelper.execute(new SingleSubscribeAccountTask(SingleSubscribeActivity.this,
                AccountHelper.getUserId(SingleSubscribeActivity.this), 0));

            // The sp_v_main flag in sp_app_configuration is set to true, and apply() writes it
            // asynchronously.
            SharedPreferences.Editor editor =
                App.instance.getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).edit();
            editor.putBoolean("sp_v_main", true);
            editor.apply();

            Toast.makeText(SingleSubscribeActivity.this, content, Toast.LENGTH_SHORT).show();
            UMReporter.reportSubscribeSuccess("single_product_page", from, productIndex,
                productType);
          } else {
            int prompt;
            // Status 6001 picks the cancel prompt, and any other non-success status, including
            // null, picks the failure prompt; the chosen text is both reported and shown centered.
            if (TextUtils.equals(resultStatus, "6001")) {
              prompt = R.string.pay_cancel;
            } else {
              prompt = R.string.pay_failure;
            }
            UMReporter.reportSubscribeFailed("single_product_page", from, productIndex, productType,
                getString(prompt));
            content = getString(prompt);
            Toast toast = Toast.makeText(SingleSubscribeActivity.this, content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          }
          break;
        }
        case 2: {
          @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult(
              (Map<String, String>) msg.obj, true);
          String resultStatus = authResult.getResultStatus();
          // Needs status 9000 and result code 200, after which the login task runs with the user
          // id, the auth code and tag 0.
          if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
              "200")) {
            ThreadHelper.execute(
                new SingleSubscribeLoginTask(SingleSubscribeActivity.this,
                    AccountHelper.getUserId(SingleSubscribeActivity.this),
                    authResult.getAuthCode(), 0));
          } else {
            // 授权失败
            Toast.makeText(SingleSubscribeActivity.this, R.string.authentication_prompt,
                Toast.LENGTH_SHORT).show();
          }
          break;
        }
        default:
          break;
      }
    }
  };

  /**
   * Request code 100 with RESULT_OK is the return from the login screen started with sign true, so
   * the loading view is shown and the purchase gate runs again; any other result, including a
   * cancelled login or request code 1, only reruns the account task.
   */
  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      loadingView.showLoading();
      checkAndPurchase();
    } else {
      ThreadHelper.execute(new SingleSubscribeAccountTask(this,
          AccountHelper.getUserId(SingleSubscribeActivity.this), 0));
    }
  }

  public final void updateAgreementIcon() {
    agreementIcon.setImageResource(agreed
        ? R.drawable.vivo_paydlg_protocol_checked
        : R.drawable.vivo_paydlg_protocol_uncheck);
  }

  /**
   * Applies loaded product data: a null bean is ignored, and otherwise the agreement status and
   * the button title and description come from bean.getData(), which must be non-null along with
   * its button.
   */
  public final void showProduct(SingleProductBean bean) {
    if (bean == null) return;
    agreed = bean.getData().isAgreementStatus();
    updateAgreementIcon();

    buyButtonText.setText(bean.getData().getBtn().getTitle());
    buyButtonDesc.setText(bean.getData().getBtn().getDesc());

    // Rebuilds the agreement text with new leading text and a blue link color; each link opens
    // WebViewActivity with a fixed page and a matching title string.
    ClickableSpanWrapper wrapper = new ClickableSpanWrapper(agreementText);
    wrapper.append(getString(R.string.src_subscription_agreement));
    wrapper.append(getString(R.string.src_user_terms_full));
    wrapper.textColor = getColor(R.color.md_blue_300);
    wrapper.setClickSpan(new ClickableSpan() {
      @Override public void onClick(View widget) {
        WebViewActivity.start(SingleSubscribeActivity.this,
            "https://www.app.example/vip_service.html",
            SingleSubscribeActivity.this.getString(R.string.src_user_terms_full));

      }
    });
    wrapper.append(getString(R.string.dst_and));
    wrapper.append(getString(R.string.subscription_agreement_title));
    wrapper.textColor = getColor(R.color.md_blue_300);
    wrapper.setClickSpan(new ClickableSpan() {
      @Override public void onClick(View widget) {
        WebViewActivity.start(SingleSubscribeActivity.this,
            "https://www.app.example/subscription_agreement.html",
            SingleSubscribeActivity.this.getString(R.string.subscription_agreement_title));
      }
    });
    wrapper.build();
  }
}
