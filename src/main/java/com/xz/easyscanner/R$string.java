/*
 * Maps text resource names to integer identifiers; the strings themselves are not held here and
 * must be looked up through the app's resources. Fields follow name-text order with rising values,
 * so numbered families such as privacy_content_1 to 12 do not appear in reading order.
 */
package com.xz.easyscanner;

public final class R$string {
    public static final int about = 2131689499;
    public static final int about_copyright = 2131689500;
    public static final int agree_and_continue = 2131689501;
    public static final int alipay_login = 2131689502;
    public static final int alipay_login_text_agree_privacy = 2131689503;
    public static final int animal_desc = 2131689505;
    public static final int animal_title = 2131689506;
    public static final int app_name = 2131689507;
    /**
     * Values skip in places, e.g. app_name is 2131689507 and auth_failed is 2131689509, so one
     * string identifier cannot be reached by counting from another.
     */
    public static final int auth_failed = 2131689509;
    public static final int bind_alipay_dialog_text_1 = 2131689510;
    public static final int bind_alipay_dialog_text_2 = 2131689511;
    public static final int cancel = 2131689518;
    public static final int cancel_account = 2131689519;
    public static final int cancel_account_confirm = 2131689520;
    public static final int cancel_account_content = 2131689521;
    /**
     * category_animal to category_plant are seven adjacent values, 2131689522 to 2131689528, in
     * alphabetical order of the word after category_.
     */
    public static final int category_animal = 2131689522;
    public static final int category_currency = 2131689523;
    public static final int category_dishes = 2131689524;
    public static final int category_fruit = 2131689525;
    public static final int category_logo = 2131689526;
    public static final int category_object = 2131689527;
    public static final int category_plant = 2131689528;
    public static final int copy = 2131689533;
    public static final int copy_emil = 2131689534;
    public static final int copy_toast = 2131689535;
    public static final int copy_toast_content = 2131689536;
    public static final int currency_desc = 2131689537;
    public static final int currency_title = 2131689538;
    public static final int customer_service = 2131689539;
    public static final int customer_service_email = 2131689540;
    public static final int detect = 2131689541;
    public static final int detect_loading = 2131689542;
    public static final int detect_result = 2131689543;
    public static final int dishes_desc = 2131689544;
    public static final int dishes_title = 2131689545;
    public static final int enable_vip = 2131689546;
    public static final int focus_prompt = 2131689552;
    public static final int fruit_desc = 2131689553;
    public static final int fruit_title = 2131689554;
    public static final int login_success = 2131689558;
    public static final int logo_desc = 2131689559;
    public static final int logo_title = 2131689560;
    public static final int main_no_network = 2131689572;
    public static final int membership_is_valid_until_format = 2131689595;
    public static final int more_info = 2131689596;
    public static final int network_error = 2131689659;
    public static final int no_currency = 2131689660;
    public static final int no_logo = 2131689661;
    public static final int pay_failed = 2131689667;
    /**
     * pay_failed_6001 (2131689668) sits right after pay_failed (2131689667) because a name that is
     * a prefix of another sorts first. Its numeric suffix is part of the name and unrelated to the
     * value.
     */
    public static final int pay_failed_6001 = 2131689668;
    public static final int pay_success = 2131689669;
    public static final int permanent_member = 2131689670;
    public static final int photo_detective = 2131689678;
    public static final int photo_detective_desc = 2131689679;
    public static final int photo_loading = 2131689680;
    public static final int plant_desc = 2131689681;
    public static final int plant_environment = 2131689682;
    public static final int plant_habit = 2131689683;
    public static final int plant_profile = 2131689684;
    public static final int plant_title = 2131689685;
    public static final int plant_value = 2131689686;
    public static final int plant_wiki = 2131689687;
    public static final int please_bind_alipay = 2131689688;
    public static final int privacy_agree = 2131689689;
    /**
     * privacy_content_1 is followed by 10, 11 and 12 (2131689691 to 2131689693) before
     * privacy_content_2_user_agreement. Walking the fields or values in order therefore yields 1,
     * 10, 11, 12, 2, 3 … 9.
     */
    public static final int privacy_content_1 = 2131689690;
    public static final int privacy_content_10 = 2131689691;
    public static final int privacy_content_11 = 2131689692;
    public static final int privacy_content_12 = 2131689693;
    /**
     * privacy_content_2_user_agreement and privacy_content_4_privacy have extra words after the
     * number, so a name built as "privacy_content_" plus a counter will not match them.
     */
    public static final int privacy_content_2_user_agreement = 2131689694;
    public static final int privacy_content_3 = 2131689695;
    public static final int privacy_content_4_privacy = 2131689696;
    public static final int privacy_content_5 = 2131689697;
    public static final int privacy_content_6 = 2131689698;
    public static final int privacy_content_7 = 2131689699;
    public static final int privacy_content_8 = 2131689700;
    public static final int privacy_content_9 = 2131689701;
    /**
     * privacy_policy (2131689702) sorts after every privacy_content_ name because p follows c at
     * that position, and it precedes privacy_refuse and privacy_title.
     */
    public static final int privacy_policy = 2131689702;
    public static final int privacy_refuse = 2131689703;
    public static final int privacy_title = 2131689704;
    public static final int quick_bind_alipay = 2131689705;
    public static final int quick_bind_alipay_content = 2131689706;
    public static final int quick_bind_alipay_title = 2131689707;
    /**
     * require_camera_permission (2131689708) is followed by similarity at 2131689715, a gap of
     * seven values with no field between them.
     */
    public static final int require_camera_permission = 2131689708;
    public static final int similarity = 2131689715;
    public static final int subs_continue_buy = 2131689717;
    public static final int subs_member_known = 2131689718;
    public static final int subs_unlock_instantly = 2131689719;
    /**
     * The subscribe_vip_power_ names come in pairs with _desc sorting before _title. Four pairs
     * run from 2131689720 to 2131689727 in the order more, no_ads, photo, plant.
     */
    public static final int subscribe_vip_power_more_desc = 2131689720;
    public static final int subscribe_vip_power_more_title = 2131689721;
    public static final int subscribe_vip_power_no_ads_desc = 2131689722;
    public static final int subscribe_vip_power_no_ads_title = 2131689723;
    public static final int subscribe_vip_power_photo_desc = 2131689724;
    public static final int subscribe_vip_power_photo_title = 2131689725;
    public static final int subscribe_vip_power_plant_desc = 2131689726;
    public static final int subscribe_vip_power_plant_title = 2131689727;
    public static final int user_agreement = 2131689728;
    public static final int version_format = 2131689729;
    public static final int vip_subscribe_agreement = 2131689730;
    public static final int visitor = 2131689731;
}
