/*
 * Holds the CameraView attribute array and the position of each attribute within it.
 */
package com.xz.easyscanner;

public final class R$styleable {
    /**
     * The array is read at run time rather than inlined, and its element order must match the
     * index constants below. For example, CameraView_flash = 4 selects 2130903480, which is
     * R$attr.flash.
     */
    public static final int[] CameraView = {16843038, 2130903098, 2130903102, 2130903473, 2130903480};
    public static final int CameraView_android_adjustViewBounds = 0;
    public static final int CameraView_aspectRatio = 1;
    public static final int CameraView_autoFocus = 2;
    public static final int CameraView_facing = 3;
    public static final int CameraView_flash = 4;
}
