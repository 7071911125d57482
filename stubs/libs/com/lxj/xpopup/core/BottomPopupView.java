/* Stand-in for XPopup (not served by any registry here): only what this app calls, on Android's own views. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A full-width popup along the bottom edge of the window. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void attachTo(FrameLayout root, FrameLayout popupView) {
        root.setBackgroundColor(shadowColor());
        root.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
