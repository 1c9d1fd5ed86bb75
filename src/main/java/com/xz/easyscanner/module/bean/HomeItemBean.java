/*
 * Holds one home-screen entry: int resource ids for its icon, title and description, paired with
 * the DetectCategory that entry stands for.
 */
package com.xz.easyscanner.module.bean;

import base.DetectCategory;

public class HomeItemBean {
    public int iconRes;
    public int title;
    public int desc;
    public DetectCategory detectCategoryEnum;

    public HomeItemBean(int iconRes, int title, int desc, DetectCategory detectCategoryEnum) {
        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
        this.detectCategoryEnum = detectCategoryEnum;
    }
}
