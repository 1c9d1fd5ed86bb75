/*
 * Builds the home screen. It inflates the layout, checks that every required child view exists,
 * wraps them in a binding, and fills a one-column list with six detection categories. Four header
 * areas get click listeners keyed by small integer codes, and each is also passed to
 * ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup. It then schedules OAID-related work
 * and a deferred task whose delay depends on a stored first-start flag. requestCameraPermission
 * asks for the camera permission and hands the chosen category to MainCallback with the result.
 */
package com.xz.easyscanner.module.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.permissionx.guolindev.PermissionMediator;
import com.umeng.analytics.MobclickAgent;
import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;
import com.xz.easyscanner.module.bean.HomeItemBean;
import com.xz.easyscanner.utils.ViewExtensionsKt;

import java.util.ArrayList;

import base.BaseActivity;
import base.DetectCategory;

import callback.DeferredUiTask;
import callback.HomeClickListener;
import callback.MainCallback;
import callback.MainClickListener;
import callback.UiTask;
import callback.PermissionDeniedHandler;

import databinding.ActivityMainBinding;

import app.subscribe.callbacks.OaidHost;
import app.subscribe.callbacks.OaidTask;

import thread.ThreadHelper;

import util.AccountHelper;
import util.ViewUtils;

public class MainActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Assigned only after every lookup in onCreate succeeds, so it stays null if the missing-view
     * exception is thrown.
     */
    public ActivityMainBinding binding;

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // Each lookup stores its id in id before the null check, so a break leaves id naming the
        // missing view and the code after the block reports it; the lookup order decides which
        // missing view is reported first.
        missingId: {
            id = R.id.fl_more;
            FrameLayout moreLayout = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (moreLayout == null) {
                break missingId;
            }
            id = R.id.fl_vip;
            FrameLayout vipLayout = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (vipLayout == null) {
                break missingId;
            }
            id = R.id.fl_wiki;
            FrameLayout wikiLayout = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (wikiLayout == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView moreView = (ImageView) ViewUtils.findChildViewById(view, id);
            if (moreView == null) {
                break missingId;
            }
            // iv_vip, iv_wiki and ll_item are only checked for presence; the binding does not keep
            // them.
            id = R.id.iv_vip;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_wiki;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_common_photo;
            LinearLayout commonPhotoLayout = (LinearLayout) ViewUtils.findChildViewById(view, id);
            if (commonPhotoLayout == null) {
                break missingId;
            }
            id = R.id.ll_item;
            if (ViewUtils.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The root of activity_main must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            FrameLayout rootLayout = (FrameLayout) view;
            id = R.id.rcv_content;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            binding = new ActivityMainBinding(rootLayout, moreLayout, vipLayout, wikiLayout, moreView,
                    commonPhotoLayout, recyclerView);
            setContentView(rootLayout);
            setFullScreen(true);

            // A GridLayoutManager with span count 1 lays the items out as a single column.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            HomeAdapter homeAdapter = new HomeAdapter();
            binding.recyclerView.setAdapter(homeAdapter);

            ArrayList<HomeItemBean> list = new ArrayList<>();
            list.add(new HomeItemBean(R.drawable.icon_home_item_plant, R.string.plant_title, R.string.plant_desc, DetectCategory.PLANT));
            list.add(new HomeItemBean(R.drawable.icon_home_item_animal, R.string.animal_title, R.string.animal_desc, DetectCategory.ANIMAL));
            list.add(new HomeItemBean(R.drawable.icon_home_item_fruit, R.string.fruit_title, R.string.fruit_desc, DetectCategory.FRUIT));
            list.add(new HomeItemBean(R.drawable.icon_home_item_dishes, R.string.dishes_title, R.string.dishes_desc, DetectCategory.DISHES));
            list.add(new HomeItemBean(R.drawable.icon_home_item_currency, R.string.currency_title, R.string.currency_desc, DetectCategory.CURRENCY));
            list.add(new HomeItemBean(R.drawable.icon_home_item_logo, R.string.logo_title, R.string.logo_desc, DetectCategory.LOGO));
            // The items are assigned directly to the adapter field after setAdapter, so
            // notifyDataSetChanged is needed to make the RecyclerView bind them.
            homeAdapter.items = list;
            homeAdapter.notifyDataSetChanged();
            // The adapter gets the same PermissionDeniedHandler type that requestCameraPermission
            // uses when it forwards to settings.
            homeAdapter.listener = new PermissionDeniedHandler(this);
            // The int argument selects the action inside each listener: vip uses HomeClickListener
            // 0 and more uses 1, while wiki uses MainClickListener 0 and common photo uses 1.
            binding.vipLayout.setOnClickListener(new HomeClickListener(this, 0));
            ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.vipLayout);

            binding.wikiLayout.setOnClickListener(new MainClickListener(this, 0));
            ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.wikiLayout);

            binding.moreLayout.setOnClickListener(new HomeClickListener(this, 1));
            ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.moreLayout);

            binding.commonPhotoLayout.setOnClickListener(new MainClickListener(this, 1));
            ViewExtensionsKt.addTouchChildTransparencyListenerViewGroup(binding.commonPhotoLayout);

            // One shared holder instance serves both OAID branches below.
            OaidHost oaidManager = OaidHost.Holder.INSTANCE;
            // If no OAID is stored under "sp_oaid" yet, the OaidTask runs on the main thread after
            // 1000 ms. Otherwise AccountHelper's value is handed to a background task right away.
            if (TextUtils.isEmpty(getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getString("sp_oaid", ""))) {
                ThreadHelper.mainHandler.postDelayed(new OaidTask(oaidManager, this, 0), 1000L);
            } else {
                String oaid = AccountHelper.getUserId(this);
                ThreadHelper.execute(new UiTask(4, oaidManager, oaid));
            }

            //delay time
            boolean firstStart = getSharedPreferences("sp_app_configuration", Context.MODE_PRIVATE).getBoolean("sp_first_start_main", false);
            // With sp_first_start_main set, the deferred task fires after 1000 ms, otherwise after
            // 3000 ms; the flag defaults to false when it was never written, which gives the
            // longer wait.
            long delay = firstStart ? 1000 : 3000;
            ThreadHelper.mainHandler.postDelayed(new DeferredUiTask(9, this), delay);
            return;
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requests CAMERA; if the user has to be sent to settings, PermissionDeniedHandler is invoked,
     * and the result goes to MainCallback along with the category.
     */
    public final void requestCameraPermission(DetectCategory detectCategory) {
        new PermissionMediator(this)
                .permissions("android.permission.CAMERA")
                .onForwardToSettings(new PermissionDeniedHandler(this))
                .request(new MainCallback(this, detectCategory));
    }

    @Override
    public final void onBackPressed() {
        // Runs after the default back handling and informs the analytics SDK through the
        // application context that the process is ending.
        super.onBackPressed();
        MobclickAgent.onKillProcess(App.instance);
    }
}
