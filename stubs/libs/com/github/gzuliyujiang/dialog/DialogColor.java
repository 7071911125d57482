/* Stand-in for AndroidPicker (not served by any registry here): only what this app calls, on Android's own Dialog. */
package com.github.gzuliyujiang.dialog;

/** Button text colours of the pickers; the no-argument forms read them. */
public class DialogColor {
    private int cancelTextColor = 0xFF666666;
    private int okTextColor = 0xFF0081FF;

    public DialogColor cancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public int cancelTextColor() {
        return cancelTextColor;
    }

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    public int okTextColor() {
        return okTextColor;
    }
}
