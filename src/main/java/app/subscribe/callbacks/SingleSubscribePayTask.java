/*
 * Handles ordering and product loading for SingleSubscribeActivity; modes 2 and above are
 * UI-thread follow-ups. Mode 0 creates an Alipay order for the activity's productIndex and the
 * stored user id, then hides the loading view. It then runs the blocking payV2 call and passes the
 * result map to the handler as message 1. Mode 1 loads the single product, falling back to a
 * bundled JSON asset on IOException. It stores the product's id and discount price in productIndex
 * and productType, then shows the product through SingleSubscribeProductTask. Mode 2 hides the
 * loading view; other modes also show the network error toast.
 */
package app.subscribe.callbacks;

import android.content.res.AssetManager;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.subscribe.SingleSubscribeActivity;
import com.xz.easyscanner.module.subscribe.api.SubsApi;
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayPayBean;
import com.xz.easyscanner.module.subscribe.api.subsapibean.SingleProductBean;
import com.xz.easyscanner.utils.ToastUtilKt;

import thread.ThreadHelper;
import util.AccountHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public final class SingleSubscribePayTask implements Runnable {
    public final SingleSubscribeActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SingleSubscribeActivity activity = this.activity;
                try {
                    final String token = AccountHelper.getUserId(activity);
                    AlipayPayBean payBean = SubsApi.postAlipayPayBean(activity.productIndex, token);

                    // Loading is hidden as soon as the server replies, before the code check, so
                    // the spinner goes away whether the order succeeds, fails or the payment
                    // screen takes over.
                    ThreadHelper.runOnUiThread(new SingleSubscribePayTask(activity, 2));

                    if (payBean.getCode() == 200) {
                        String orderInfo = payBean.getData();
                        PayTask payTask = new PayTask(activity);
                        // payV2 blocks until the user finishes or leaves the payment flow; true
                        // asks the SDK to show its own loading indicator.
                        Map<String, String> result = payTask.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        activity.handler.sendMessage(msg);
                    } else {
                        String errorMsg = payBean.getMsg();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            // SingleSubscribeAccountTask mode 1 only toasts this text; an empty
                            // message gives no feedback.
                            ThreadHelper.runOnUiThread(new SingleSubscribeAccountTask(activity, errorMsg, 1));
                        }
                    }
                } catch (IOException e) {
                    // Mode 3 falls to default, which hides the loading view and shows the network
                    // error toast.
                    ThreadHelper.runOnUiThread(new SingleSubscribePayTask(activity, 3));
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                final SingleSubscribeActivity activity = this.activity;
                try {
                    SingleProductBean bean = SubsApi.getSingleProduct();
                    if (bean.getCode() == 200) {
                        // Mode 0 sends productIndex with the order, so once this load has run,
                        // purchases use the id set here.
                        activity.productIndex = bean.getData().getItem().getId();
                        activity.productType = bean.getData().getItem().getDiscountPrice();
                        ThreadHelper.runOnUiThread(new SingleSubscribeProductTask(activity, bean, 0));
                    } else {
                        String errorMsg = bean.getMsg();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ThreadHelper.runOnUiThread(new SingleSubscribeMessageTask(activity, errorMsg, 0));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // 网络失败时读取本地缓存的商品数据
                    StringBuilder result = new StringBuilder();
                    SingleProductBean bean = null;
                    final AssetManager assetManager = App.instance.getAssets();
                    // Try-with-resources closes the asset reader even if reading throws; readLine
                    // strips line breaks, and the concatenated text is still valid JSON for Gson.
                    try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("subsdata/single_product.json")))) {
                        String line;
                        while ((line = bf.readLine()) != null) {
                            result.append(line);
                        }
                        Gson gson = new Gson();
                        bean = gson.fromJson(result.toString(), SingleProductBean.class);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    activity.productIndex = bean.getData().getItem().getId();
                    activity.productType = bean.getData().getItem().getDiscountPrice();

                    // Mode 1 of SingleSubscribeProductTask shows the bundled product together with
                    // the network error toast.
                    ThreadHelper.runOnUiThread(new SingleSubscribeProductTask(activity, bean, 1));
                }
                return;
            }
            case 2: {
                activity.loadingView.hideLoading();
                return;
            }
            default: {
                final SingleSubscribeActivity activity = this.activity;
                activity.loadingView.hideLoading();
                ToastUtilKt.showNetworkErrorToast(activity);
                return;
            }
        }
    }

    public SingleSubscribePayTask(final SingleSubscribeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
