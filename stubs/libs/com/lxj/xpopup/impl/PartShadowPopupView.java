/* Stand-in for XPopup (not served by any registry here): only what this app calls, on Android's own views. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width drop-down just below the anchor given to XPopup.Builder.atView; only the part of
 * the window below the anchor is dimmed.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void attachTo(FrameLayout root, FrameLayout popupView) {
        FrameLayout shade = new FrameLayout(getContext());
        shade.setBackgroundColor(shadowColor());
        shade.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Keep the shade's top at the anchor's bottom edge, in this window's coordinates.
        root.getViewTreeObserver().addOnPreDrawListener(() -> {
            int top = 0;
            View anchor = options.atView;
            if (anchor != null) {
                int[] a = new int[2];
                int[] r = new int[2];
                anchor.getLocationOnScreen(a);
                root.getLocationOnScreen(r);
                top = Math.max(0, a[1] + anchor.getHeight() - r[1]);
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shade.getLayoutParams();
            if (lp.topMargin == top) {
                return true;
            }
            lp.topMargin = top;
            shade.setLayoutParams(lp);
            return false;
        });
    }
}
