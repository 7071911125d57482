/* Stand-in for AndroidPicker (not served by any registry here): only what this app calls, on Android's own NumberPicker. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;

/** One wheel over the given items (shown by toString); OK reports the position and the item. */
public class OptionPicker extends ModalDialog {
    private Object[] data = new Object[0];
    private NumberPicker wheel;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    public void setData(Object... data) {
        this.data = data != null ? data : new Object[0];
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    protected View createBodyView(Context context) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (data.length > 0) {
            String[] labels = new String[data.length];
            for (int i = 0; i < data.length; i++) labels[i] = String.valueOf(data[i]);
            wheel.setDisplayedValues(labels);
            wheel.setMinValue(0);
            wheel.setMaxValue(data.length - 1);
        }
        return wheel;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && data.length > 0) {
            int position = wheel.getValue();
            onOptionPickedListener.onOptionPicked(position, data[position]);
        }
    }

    public interface OnOptionPickedListener {
        void onOptionPicked(int position, Object item);
    }
}
