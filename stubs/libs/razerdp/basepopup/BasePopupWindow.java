/* Stand-in for BasePopup (not served by any registry here): only what this app calls, on Android's own views. */
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows the content view in a full-screen transparent Dialog over a dimmed background, placed by
 * the popup gravity. The popup can be shown and dismissed any number of times; onDestroy runs
 * once, when the host activity or fragment is destroyed.
 */
public class BasePopupWindow {

    private final Context context;
    private View contentView;
    private int gravity = android.view.Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private int maxHeight;
    private Dialog dialog;
    private FrameLayout box;
    private boolean destroyed;

    public BasePopupWindow(Context context) {
        this.context = context;
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof LifecycleOwner) {
            observe(((LifecycleOwner) c).getLifecycle());
        }
    }

    public BasePopupWindow(Fragment fragment) {
        this.context = fragment.requireContext();
        observe(fragment.getLifecycle());
    }

    private void observe(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !destroyed) {
                dismiss();
                destroyed = true;
                onDestroy();
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public View createPopupById(int layoutId) {
        // Inflated against a throwaway parent so the root keeps its layout size.
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public void setContentView(View view) {
        contentView = view;
        dialog = null;
        onViewCreated(view);
    }

    public void onViewCreated(View contentView) {
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    protected Animation onCreateShowAnimation(int width, int height) {
        return null;
    }

    /** Not played: the window closes at once on dismiss. */
    protected Animation onCreateDismissAnimation(int width, int height) {
        return null;
    }

    protected void onDestroy() {
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showPopupWindow() {
        if (destroyed || contentView == null || isShowing()) {
            return;
        }
        if (dialog == null) {
            FrameLayout root = new FrameLayout(context);
            // The dim colour is fixed here, whereas BasePopup lets callers change the background
            // with setBackgroundColor.
            root.setBackgroundColor(0x8F000000);
            root.setOnClickListener(v -> {
                if (outSideDismiss) {
                    dismiss();
                }
            });
            box = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    if (maxHeight > 0) {
                        heightSpec = MeasureSpec.makeMeasureSpec(
                                Math.min(MeasureSpec.getSize(heightSpec), maxHeight), MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            box.setClickable(true);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            box.addView(contentView, new FrameLayout.LayoutParams(width, height));
            root.addView(box, new FrameLayout.LayoutParams(width, height, gravity));
            // The popup is shown in its own full-screen translucent Dialog window, whereas
            // BasePopup itself is built on Android's PopupWindow.
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(root);
        }
        dialog.setCancelable(backPressEnable);
        dialog.show();
        Animation animation = onCreateShowAnimation(box.getWidth(), box.getHeight());
        if (animation != null) {
            box.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
