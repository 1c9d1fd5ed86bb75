/*
 * Maps view identifier names to integer constants, in name-text order with values increasing along
 * it. Several names form numbered sets of four (iv_info_, ll_info_, tv_info_, v_info_ and test1 to
 * test4), and each set takes adjacent values. Names shared with R$layout carry different values
 * there.
 */
package com.xz.easyscanner;

public final class R$id {
    public static final int album = 2131230792;
    /**
     * auto, fill, front, off, on, redEye and torch are short names scattered through the sorted
     * list (2131230808, 2131230915, 2131230938 and so on). Nothing in their values ties them to
     * one another.
     */
    public static final int auto = 2131230808;
    public static final int back = 2131230813;
    public static final int camera = 2131230828;
    public static final int card_view_image = 2131230831;
    public static final int card_view_more = 2131230832;
    public static final int fill = 2131230915;
    public static final int fl_album = 2131230925;
    public static final int fl_back = 2131230926;
    public static final int fl_check = 2131230927;
    public static final int fl_flash = 2131230928;
    public static final int fl_more = 2131230929;
    public static final int fl_take_picture = 2131230930;
    public static final int fl_vip = 2131230931;
    public static final int fl_wiki = 2131230932;
    /**
     * focusMarkerContainer falls between fl_wiki and front because its second letter o lies
     * between l and r. The capital letters later in the name do not affect its place.
     */
    public static final int focusMarkerContainer = 2131230935;
    public static final int front = 2131230938;
    public static final int image = 2131230962;
    public static final int image_view = 2131230963;
    public static final int iv_back = 2131230973;
    public static final int iv_check = 2131230974;
    public static final int iv_close = 2131230975;
    public static final int iv_color = 2131230976;
    public static final int iv_dialog_close = 2131230977;
    public static final int iv_flash = 2131230978;
    public static final int iv_focus = 2131230979;
    public static final int iv_head = 2131230980;
    /**
     * iv_info_1 to iv_info_4 are 2131230981 to 2131230984, one apart. The ll_info_, tv_info_ and
     * v_info_ sets follow the same pattern in their own ranges, but only the current set of names
     * keeps them adjacent, so loops should list the constants rather than add an offset to the
     * first.
     */
    public static final int iv_info_1 = 2131230981;
    public static final int iv_info_2 = 2131230982;
    public static final int iv_info_3 = 2131230983;
    public static final int iv_info_4 = 2131230984;
    public static final int iv_loading = 2131230985;
    public static final int iv_logo = 2131230986;
    public static final int iv_more = 2131230987;
    public static final int iv_share = 2131230988;
    public static final int iv_vip = 2131230989;
    public static final int iv_vip_flag = 2131230990;
    public static final int iv_vip_flag_bg = 2131230991;
    public static final int iv_wiki = 2131230992;
    public static final int ll_about = 2131231005;
    public static final int ll_alipay_login = 2131231006;
    public static final int ll_bottom_control = 2131231007;
    public static final int ll_cancel_account = 2131231008;
    public static final int ll_common_photo = 2131231009;
    public static final int ll_customer_service = 2131231010;
    public static final int ll_info_1 = 2131231011;
    public static final int ll_info_2 = 2131231012;
    public static final int ll_info_3 = 2131231013;
    public static final int ll_info_4 = 2131231014;
    public static final int ll_item = 2131231015;
    public static final int ll_name_content = 2131231016;
    public static final int ll_privacy_policy = 2131231017;
    public static final int ll_root_content = 2131231018;
    public static final int ll_user_agreement = 2131231019;
    public static final int ll_vip_content = 2131231020;
    public static final int off = 2131231104;
    public static final int on = 2131231105;
    public static final int pb_loading = 2131231121;
    public static final int rcv_content = 2131231138;
    public static final int recycler_view = 2131231140;
    public static final int redEye = 2131231141;
    public static final int rl_continue = 2131231150;
    public static final int rl_to_pay = 2131231151;
    /**
     * surface_view here is 2131231231 while R$layout.surface_view is 2131427468. The same holds
     * for texture_view (2131231271 here, 2131427469 there), so taking the constant from the wrong
     * class points at an unrelated resource.
     */
    public static final int surface_view = 2131231231;
    public static final int table_layout_menu = 2131231233;
    public static final int take_picture = 2131231247;
    /**
     * test1 to test4 occupy 2131231248 to 2131231251, directly after take_picture at 2131231247,
     * and are ordered by their final digit.
     */
    public static final int test1 = 2131231248;
    public static final int test2 = 2131231249;
    public static final int test3 = 2131231250;
    public static final int test4 = 2131231251;
    public static final int text_agree_privacy = 2131231260;
    public static final int texture_view = 2131231271;
    public static final int torch = 2131231279;
    /**
     * tv_1, tv_2 and tv_3 are adjacent (2131231289 to 2131231291) and precede tv_bind_alipay
     * because digits sort before letters.
     */
    public static final int tv_1 = 2131231289;
    public static final int tv_2 = 2131231290;
    public static final int tv_3 = 2131231291;
    public static final int tv_bind_alipay = 2131231292;
    public static final int tv_desc = 2131231293;
    public static final int tv_dialog_left = 2131231294;
    public static final int tv_dialog_msg = 2131231295;
    public static final int tv_dialog_right = 2131231296;
    public static final int tv_dialog_title = 2131231297;
    public static final int tv_discount_title = 2131231298;
    public static final int tv_info_1 = 2131231299;
    public static final int tv_info_2 = 2131231300;
    public static final int tv_info_3 = 2131231301;
    public static final int tv_info_4 = 2131231302;
    public static final int tv_name = 2131231303;
    public static final int tv_name_en = 2131231304;
    public static final int tv_nick_name = 2131231305;
    public static final int tv_privacy_policy = 2131231306;
    public static final int tv_quick_login = 2131231307;
    public static final int tv_similarity = 2131231308;
    public static final int tv_text = 2131231309;
    public static final int tv_title = 2131231310;
    public static final int tv_to_pay = 2131231311;
    public static final int tv_version = 2131231312;
    public static final int tv_vip_content = 2131231313;
    public static final int tv_vip_date = 2131231314;
    public static final int v_info_1 = 2131231320;
    public static final int v_info_2 = 2131231321;
    public static final int v_info_3 = 2131231322;
    public static final int v_info_4 = 2131231323;
    public static final int view = 2131231325;
    /**
     * web_view (2131231334) is the highest identifier here. Gaps such as view at 2131231325 before
     * it mean the field count cannot be worked out from the first and last values.
     */
    public static final int web_view = 2131231334;
}
