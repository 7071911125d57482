/* Stand-in for XPopup (not served by any registry here): only what this app calls, on Android's own views. */
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;

public final class XPopup {

    private XPopup() {
    }

    /** Collects options, then hands them to the popup built by asCustom / asBottomList. */
    public static class Builder {
        private final Context context;
        private final BasePopupView.Options options = new BasePopupView.Options();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            options.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            options.dismissOnTouchOutside = value;
            return this;
        }

        /** Every popup here blocks clicks to the screen below (the app only passes false). */
        public Builder isClickThrough(boolean value) {
            return this;
        }

        /** Every popup here blocks touches to the screen below (the app only passes false). */
        public Builder isTouchThrough(boolean value) {
            return this;
        }

        /** No blurred background is drawn (the app only passes false). */
        public Builder hasBlurBg(boolean value) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            options.autoOpenSoftInput = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            options.destroyOnDismiss = value;
            return this;
        }

        public Builder isDarkTheme(boolean value) {
            options.darkTheme = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            options.hasShadowBg = value;
            return this;
        }

        public Builder customHostLifecycle(Lifecycle lifecycle) {
            options.hostLifecycle = lifecycle;
            return this;
        }

        public Builder moveUpToKeyboard(boolean value) {
            options.moveUpToKeyboard = value;
            return this;
        }

        public Builder borderRadius(int radiusPx) {
            options.borderRadius = radiusPx;
            return this;
        }

        public Builder atView(View anchor) {
            options.atView = anchor;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            options.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.options = options;
            return popupView;
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopup(context, title, data, listener));
        }
    }

    /** Bottom sheet with an optional title and one tappable row per item, built in code. */
    private static final class BottomListPopup extends BottomPopupView {
        private final String title;
        private final String[] data;
        private final OnSelectListener listener;

        BottomListPopup(Context context, String title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            if (!TextUtils.isEmpty(title)) {
                list.addView(row(title));
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = row(data[i]);
                // The sheet is dismissed before the listener runs, while XPopup's own list popup
                // calls the listener first and dismisses afterwards.
                row.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                });
                list.addView(row);
            }
            getPopupView().addView(list);
        }

        private TextView row(String text) {
            TextView view = new TextView(getContext());
            int pad = XPopupUtils.dp2px(getContext(), 15);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(android.view.Gravity.CENTER);
            view.setTextSize(16);
            view.setTextColor(options.darkTheme ? 0xFFEEEEEE : 0xFF333333);
            view.setText(text);
            return view;
        }
    }
}
