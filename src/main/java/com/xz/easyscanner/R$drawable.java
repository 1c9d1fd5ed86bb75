/*
 * Maps drawable resource names to integer identifiers, ordered by name text with values rising
 * along that order; the images themselves are not held here. Several families carry numeric
 * suffixes: light_progress_loading1 to 11, plant_0 to 19 and plant_thumb_0 to 19. Because sorting
 * is textual, their field order and value order differ from the numeric order of the suffixes.
 * Code that needs frames or items in numeric sequence has to list the constants explicitly rather
 * than sort them or add offsets.
 */
package com.xz.easyscanner;

public final class R$drawable {
    /**
     * focus_marker_fill and focus_marker_outline are adjacent (2131165318, 2131165319). The values
     * then jump to 2131165332, so the class does not cover one unbroken range.
     */
    public static final int focus_marker_fill = 2131165318;
    public static final int focus_marker_outline = 2131165319;
    public static final int icon_about = 2131165332;
    public static final int icon_album = 2131165333;
    /**
     * The icon_alipay names sort together because the shared prefix is compared first. icon_alipay
     * itself (2131165334) comes before its longer-named relatives, since a name that is a prefix
     * of another sorts first.
     */
    public static final int icon_alipay = 2131165334;
    public static final int icon_alipay_login_arrow_right = 2131165335;
    public static final int icon_alipay_login_privacy_selected = 2131165336;
    public static final int icon_alipay_login_privacy_un_selected = 2131165337;
    public static final int icon_alipay_logo = 2131165338;
    public static final int icon_alipay_logo_dialog_bg = 2131165339;
    public static final int icon_animal_focus = 2131165340;
    public static final int icon_arrow_fold = 2131165341;
    public static final int icon_arrow_right = 2131165342;
    public static final int icon_back = 2131165343;
    public static final int icon_back_black = 2131165344;
    public static final int icon_back_camera = 2131165345;
    public static final int icon_bind_alipay = 2131165346;
    public static final int icon_black_back = 2131165347;
    public static final int icon_cancel_account = 2131165348;
    public static final int icon_currency_focus = 2131165349;
    public static final int icon_customer = 2131165350;
    public static final int icon_dishes_focus = 2131165351;
    public static final int icon_flash_off = 2131165352;
    public static final int icon_flash_on = 2131165353;
    public static final int icon_fruit_focus = 2131165354;
    public static final int icon_head_default = 2131165355;
    public static final int icon_home_bg = 2131165356;
    public static final int icon_home_hand_bg = 2131165357;
    public static final int icon_home_item_animal = 2131165358;
    public static final int icon_home_item_currency = 2131165359;
    public static final int icon_home_item_dishes = 2131165360;
    public static final int icon_home_item_fruit = 2131165361;
    public static final int icon_home_item_logo = 2131165362;
    public static final int icon_home_item_plant = 2131165363;
    public static final int icon_logo_focus = 2131165364;
    public static final int icon_plant_focus = 2131165365;
    public static final int icon_privacy = 2131165366;
    public static final int icon_protocol = 2131165367;
    public static final int icon_round_green = 2131165368;
    public static final int icon_round_grey = 2131165369;
    public static final int icon_round_yellow = 2131165370;
    public static final int icon_shutter = 2131165371;
    public static final int icon_splash_bg = 2131165372;
    public static final int icon_subs_close = 2131165373;
    public static final int icon_subscribe_arrow_right = 2131165374;
    public static final int icon_subscribe_bg_1 = 2131165375;
    public static final int icon_subscribe_bg_2 = 2131165376;
    /**
     * icon_subscribe_bullet_screen1 to screen6 run from 2131165377 to 2131165382 in numeric order
     * only because every suffix is one digit. A screen10 would sort between screen1 and screen2.
     */
    public static final int icon_subscribe_bullet_screen1 = 2131165377;
    public static final int icon_subscribe_bullet_screen2 = 2131165378;
    public static final int icon_subscribe_bullet_screen3 = 2131165379;
    public static final int icon_subscribe_bullet_screen4 = 2131165380;
    public static final int icon_subscribe_bullet_screen5 = 2131165381;
    public static final int icon_subscribe_bullet_screen6 = 2131165382;
    public static final int icon_subscribe_close = 2131165383;
    public static final int icon_subscribe_continue_crown = 2131165384;
    public static final int icon_subscribe_un_vip_bg = 2131165385;
    public static final int icon_subscribe_vip_bg = 2131165386;
    public static final int icon_subscribe_vip_flag = 2131165387;
    public static final int icon_subscribe_vip_power_more = 2131165388;
    public static final int icon_subscribe_vip_power_no_ads = 2131165389;
    public static final int icon_subscribe_vip_power_photo = 2131165390;
    public static final int icon_subscribe_vip_power_plant = 2131165391;
    public static final int icon_title_bar_logo = 2131165392;
    public static final int icon_title_bar_more = 2131165393;
    public static final int icon_title_bar_plant_wiki = 2131165394;
    public static final int icon_title_bar_vip = 2131165395;
    public static final int icon_wiki_list_bg = 2131165396;
    /**
     * light_progress_loading10 and 11 (2131165398, 2131165399) sit between loading1 and loading2.
     * A frame list built from these fields in declaration or value order therefore plays 1, 10,
     * 11, 2 … 9 rather than 1 to 11.
     */
    public static final int light_progress_loading1 = 2131165397;
    public static final int light_progress_loading10 = 2131165398;
    public static final int light_progress_loading11 = 2131165399;
    public static final int light_progress_loading2 = 2131165400;
    public static final int light_progress_loading3 = 2131165401;
    public static final int light_progress_loading4 = 2131165402;
    public static final int light_progress_loading5 = 2131165403;
    public static final int light_progress_loading6 = 2131165404;
    public static final int light_progress_loading7 = 2131165405;
    public static final int light_progress_loading8 = 2131165406;
    public static final int light_progress_loading9 = 2131165407;
    public static final int main_keyboard_hide = 2131165419;
    /**
     * plant_0 is 2131165485. plant_0 plus 2 is 2131165487, which is plant_10, not plant_2
     * (2131165497), so an index has to be mapped through an explicit table of constants.
     */
    public static final int plant_0 = 2131165485;
    public static final int plant_1 = 2131165486;
    public static final int plant_10 = 2131165487;
    public static final int plant_11 = 2131165488;
    public static final int plant_12 = 2131165489;
    public static final int plant_13 = 2131165490;
    public static final int plant_14 = 2131165491;
    public static final int plant_15 = 2131165492;
    public static final int plant_16 = 2131165493;
    public static final int plant_17 = 2131165494;
    public static final int plant_18 = 2131165495;
    public static final int plant_19 = 2131165496;
    public static final int plant_2 = 2131165497;
    public static final int plant_3 = 2131165498;
    public static final int plant_4 = 2131165499;
    public static final int plant_5 = 2131165500;
    public static final int plant_6 = 2131165501;
    public static final int plant_7 = 2131165502;
    public static final int plant_8 = 2131165503;
    public static final int plant_9 = 2131165504;
    /**
     * plant_thumb_0 (2131165505) directly follows plant_9 (2131165504), the last plant_ field in
     * text order. The thumb family repeats the order 0, 1, 10 to 19, 2 to 9, so plant_N and
     * plant_thumb_N are 20 apart here, but that distance comes only from the present set of names.
     */
    public static final int plant_thumb_0 = 2131165505;
    public static final int plant_thumb_1 = 2131165506;
    public static final int plant_thumb_10 = 2131165507;
    public static final int plant_thumb_11 = 2131165508;
    public static final int plant_thumb_12 = 2131165509;
    public static final int plant_thumb_13 = 2131165510;
    public static final int plant_thumb_14 = 2131165511;
    public static final int plant_thumb_15 = 2131165512;
    public static final int plant_thumb_16 = 2131165513;
    public static final int plant_thumb_17 = 2131165514;
    public static final int plant_thumb_18 = 2131165515;
    public static final int plant_thumb_19 = 2131165516;
    public static final int plant_thumb_2 = 2131165517;
    public static final int plant_thumb_3 = 2131165518;
    public static final int plant_thumb_4 = 2131165519;
    public static final int plant_thumb_5 = 2131165520;
    public static final int plant_thumb_6 = 2131165521;
    public static final int plant_thumb_7 = 2131165522;
    public static final int plant_thumb_8 = 2131165523;
    public static final int plant_thumb_9 = 2131165524;
    /**
     * progress_dialog (2131165525) shares its name with R$layout.progress_dialog (2131427463).
     * They are separate identifiers for different resource types and cannot be swapped.
     */
    public static final int progress_dialog = 2131165525;
    public static final int progress_dialog_anim = 2131165526;
    public static final int progress_dialog_bg = 2131165527;
    public static final int ring_c9999 = 2131165528;
    public static final int ripple_rectangle = 2131165529;
    public static final int ripple_round = 2131165530;
    public static final int sa_continue_pay_dialog_bg = 2131165531;
    public static final int sa_normal_dialog_bg = 2131165532;
    public static final int select_text_999 = 2131165533;
    public static final int select_text_black = 2131165534;
    public static final int select_text_blue = 2131165535;
    public static final int selectable_item_background_oval = 2131165536;
    /**
     * shap_bubble_left and shap_bubble_right sort ahead of every shape_ name because the
     * underscore in "shap_" compares lower than the letter e.
     */
    public static final int shap_bubble_left = 2131165537;
    public static final int shap_bubble_right = 2131165538;
    public static final int shape_c_white = 2131165539;
    public static final int shape_indicator = 2131165540;
    public static final int shape_popup_windows = 2131165541;
    public static final int shape_r10_c_white = 2131165542;
    public static final int shape_r12_c_1a2133 = 2131165543;
    public static final int shape_r12_c_white = 2131165544;
    public static final int shape_r12_c_white_no_ripple = 2131165545;
    public static final int shape_r14_c_white = 2131165546;
    public static final int shape_r15_c_f4f4f4 = 2131165547;
    public static final int shape_r20_c_157aff = 2131165548;
    public static final int shape_r20_c_white = 2131165549;
    public static final int shape_r40_c_blue = 2131165550;
    public static final int shape_r40_c_f8f8fa = 2131165551;
    public static final int shape_r40_c_white = 2131165552;
    public static final int shape_r4_c_1677ff = 2131165553;
    public static final int shape_r7_c_f1e6ff = 2131165554;
    public static final int shape_r7_c_white = 2131165555;
    public static final int shape_r8_c_white = 2131165556;
    public static final int shape_subscribe_btn_pay_bg = 2131165557;
    public static final int shape_wiki_detail_bg = 2131165558;
    public static final int shape_wiki_detail_type_bg = 2131165559;
    /**
     * toobar_bottom_sheet_dialog_background sorts ahead of the toolbar_ names because the fourth
     * characters are b and l.
     */
    public static final int toobar_bottom_sheet_dialog_background = 2131165561;
    public static final int toolbar_arrow_back = 2131165562;
    public static final int toolbar_bottom_sheet_dialog_title_background = 2131165563;
    public static final int toolbar_search_background = 2131165564;
    /**
     * web_view_progressbar (2131165567) ends the class. The values skip two after
     * toolbar_search_background (2131165564), so the highest value is not the first value plus the
     * field count.
     */
    public static final int web_view_progressbar = 2131165567;
}
