/*
 * Maps layout names to integer identifiers in name-text order, grouped by prefix: activity_,
 * dialog_ and item_ names plus a few single ones. surface_view and texture_view also appear in
 * R$id, and progress_dialog in R$drawable, each with a different value.
 */
package com.xz.easyscanner;

public final class R$layout {
    public static final int activity_about = 2131427356;
    public static final int activity_alipay_login = 2131427357;
    public static final int activity_baike = 2131427358;
    public static final int activity_camera = 2131427359;
    public static final int activity_detect_result = 2131427360;
    public static final int activity_main = 2131427361;
    public static final int activity_single_subscribe = 2131427362;
    public static final int activity_splash = 2131427363;
    /**
     * activity_test (2131427364) sits between activity_splash and activity_webview purely by text
     * order.
     */
    public static final int activity_test = 2131427364;
    public static final int activity_webview = 2131427365;
    public static final int activity_wiki_list = 2131427366;
    public static final int activity_wiki_list_detail = 2131427367;
    /**
     * Values jump from 2131427367 (activity_wiki_list_detail) to 2131427385 (detect_item), so the
     * layouts do not form one contiguous block.
     */
    public static final int detect_item = 2131427385;
    public static final int dialog_alipay_login = 2131427386;
    public static final int dialog_normal = 2131427387;
    public static final int dialog_subs_continue_buy = 2131427388;
    public static final int image_bullet = 2131427389;
    public static final int item_main_adapter = 2131427390;
    public static final int item_wiki_list_adapter = 2131427391;
    public static final int item_wiki_list_detail_adapter = 2131427392;
    public static final int layout_focus_marker = 2131427393;
    public static final int more_info_popup_windows = 2131427413;
    public static final int progress_dialog = 2131427463;
    public static final int surface_view = 2131427468;
    public static final int texture_view = 2131427469;
}
