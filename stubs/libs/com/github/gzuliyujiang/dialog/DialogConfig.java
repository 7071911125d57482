/* Stand-in for AndroidPicker (not served by any registry here): only what this app calls, on Android's own Dialog. */
package com.github.gzuliyujiang.dialog;

/** App-wide look of the pickers: style 0 sits at the bottom of the screen, any other style centred. */
public final class DialogConfig {
    private static int dialogStyle;
    private static DialogColor dialogColor = new DialogColor();

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }

    public static void setDialogColor(DialogColor color) {
        dialogColor = color != null ? color : new DialogColor();
    }

    public static DialogColor getDialogColor() {
        return dialogColor;
    }
}
