/*
 * Maps style names to integer identifiers. Upper-case letters sort before lower-case ones, so
 * round_icon_style, round_icon_style_large and text_bold come after WrapWrap at the end.
 */
package com.xz.easyscanner;

public final class R$style {
    public static final int AppBottomSheet = 2131755017;
    public static final int AppBottomSheetStyle = 2131755018;
    public static final int DialogAnimation = 2131755294;
    /**
     * Values jump between groups, e.g. 2131755018 for AppBottomSheetStyle to 2131755294 for
     * DialogAnimation, so neighbours in the list are not neighbours in value.
     */
    public static final int EasyScanner_Splash_Theme = 2131755295;
    public static final int LightDialog = 2131755296;
    public static final int LightProgressDialog = 2131755297;
    public static final int MatchMatch = 2131755298;
    public static final int NoMarginDialog = 2131755319;
    public static final int PopupEnterFromBottom = 2131755335;
    public static final int Theme_EasyScanner = 2131755559;
    public static final int Widget_CameraView = 2131755818;
    public static final int WrapWrap = 2131756118;
    public static final int round_icon_style = 2131756119;
    public static final int round_icon_style_large = 2131756120;
    public static final int text_bold = 2131756121;
}
