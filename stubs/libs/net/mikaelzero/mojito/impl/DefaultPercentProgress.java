/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito.impl;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import net.mikaelzero.mojito.interfaces.IProgress;

/** A centred spinner shown while the image loads (Coil reports no byte counts, so no percentage). */
public class DefaultPercentProgress implements IProgress {
    private ProgressBar bar;

    @Override
    public void attach(FrameLayout parent) {
        bar = new ProgressBar(parent.getContext());
        bar.setVisibility(View.GONE);
        parent.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onStart() {
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        if (bar != null) bar.setVisibility(View.GONE);
    }
}
