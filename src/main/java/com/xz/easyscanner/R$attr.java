/*
 * Holds four attribute identifiers whose values reappear as entries 1 to 4 of
 * R$styleable.CameraView.
 */
package com.xz.easyscanner;

public final class R$attr {
    /**
     * aspectRatio, 2130903098, equals CameraView[1], which R$styleable.CameraView_aspectRatio = 1
     * points at.
     */
    public static final int aspectRatio = 2130903098;
    public static final int autoFocus = 2130903102;
    public static final int facing = 2130903473;
    public static final int flash = 2130903480;
}
