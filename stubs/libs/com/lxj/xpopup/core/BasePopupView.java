/* Stand-in for XPopup (not served by any registry here): only what this app calls, on Android's own views. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup is a FrameLayout holding the inflated getImplLayoutId(). show() puts it into a
 * full-screen transparent Dialog; subclasses decide where in that window it sits (attachTo).
 * This is not itself a View, so that findViewById here returns a plain (not @Nullable) type.
 */
public abstract class BasePopupView {

    /** Options set through XPopup.Builder. */
    public static class Options {
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public boolean hasShadowBg = true;
        public boolean autoOpenSoftInput;
        public boolean moveUpToKeyboard = true;
        public boolean destroyOnDismiss;
        public boolean darkTheme;
        public int borderRadius;
        public View atView;
        public SimpleCallback callback;
        public Lifecycle hostLifecycle;
    }

    public Options options = new Options();

    /** The window the popup shows in; dismissing it dismisses the popup. */
    protected Dialog dialog;

    private final Context context;
    private final FrameLayout popupView;
    private boolean created;
    private Lifecycle observed;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            source.getLifecycle().removeObserver(this.hostObserver);
            observed = null;
        }
    };

    public BasePopupView(Context context) {
        this.context = context;
        popupView = new FrameLayout(context);
        popupView.setClickable(true);
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public <T extends View> T findViewById(int id) {
        return popupView.findViewById(id);
    }

    /** The view the content is inflated into. */
    protected FrameLayout getPopupView() {
        return popupView;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Adds the popup view to the full-screen root of the popup window. */
    protected abstract void attachTo(FrameLayout root, FrameLayout popupView);

    protected int shadowColor() {
        return options.hasShadowBg ? 0x7F000000 : 0;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(context).inflate(getImplLayoutId(), popupView, true);
            }
            onCreate();
            if (popupView.getBackground() == null) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(options.darkTheme ? 0xFF303030 : 0xFFFFFFFF);
                bg.setCornerRadius(options.borderRadius);
                popupView.setBackground(bg);
            }
        }
        if (dialog == null) {
            FrameLayout root = new FrameLayout(context);
            root.setOnClickListener(v -> {
                if (options.dismissOnTouchOutside) {
                    dismiss();
                }
            });
            attachTo(root, popupView);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(root);
            dialog.setOnDismissListener(d -> onDialogDismissed());
        }
        dialog.setCancelable(options.dismissOnBackPressed);
        int softInput = options.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        EditText editText = options.autoOpenSoftInput ? findEditText(popupView) : null;
        if (editText != null) {
            editText.requestFocus();
            softInput |= WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        }
        dialog.getWindow().setSoftInputMode(softInput);
        observeHost();
        dialog.show();
        onShow();
        if (options.callback != null) {
            options.callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onDialogDismissed() {
        onDismiss();
        if (options.callback != null) {
            options.callback.onDismiss(this);
        }
        if (options.destroyOnDismiss) {
            // Drop the window and content; a later show() builds them again.
            if (observed != null) {
                observed.removeObserver(hostObserver);
                observed = null;
            }
            if (popupView.getParent() != null) {
                ((ViewGroup) popupView.getParent()).removeView(popupView);
            }
            popupView.removeAllViews();
            created = false;
            dialog = null;
        }
    }

    /** Dismisses the popup when its host (the given lifecycle, else the activity) is destroyed. */
    private void observeHost() {
        if (observed != null) {
            return;
        }
        Lifecycle lifecycle = options.hostLifecycle;
        if (lifecycle == null) {
            Context c = context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof LifecycleOwner) {
                lifecycle = ((LifecycleOwner) c).getLifecycle();
            }
        }
        if (lifecycle != null) {
            observed = lifecycle;
            lifecycle.addObserver(hostObserver);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
