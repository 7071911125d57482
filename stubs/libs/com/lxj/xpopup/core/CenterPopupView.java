/* Stand-in for XPopup (not served by any registry here): only what this app calls, on Android's own views. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** A popup centred in the window over a dimmed background. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void attachTo(FrameLayout root, FrameLayout popupView) {
        root.setBackgroundColor(shadowColor());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = XPopupUtils.dp2px(getContext(), 24);
        lp.setMargins(margin, margin, margin, margin);
        root.addView(popupView, lp);
    }
}
