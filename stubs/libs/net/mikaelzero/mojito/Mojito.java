/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.mikaelzero.coilimageloader.CoilImageLoader;
import net.mikaelzero.mojito.interfaces.IProgress;
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory;

import coil.request.Disposable;

/** Holds the loader and view factory set at start-up and opens the full-screen viewer. */
public final class Mojito {
    private static CoilImageLoader imageLoader;
    private static SketchImageLoadFactory viewFactory;

    private Mojito() {
    }

    public static void initialize(CoilImageLoader loader, SketchImageLoadFactory factory) {
        imageLoader = loader;
        viewFactory = factory;
    }

    /** Shows url (a web address or a local path) full screen on black; a tap closes it. */
    public static void show(Context context, String url, MojitoBuilder builder) {
        CoilImageLoader loader = imageLoader != null ? imageLoader : CoilImageLoader.with(context);
        SketchImageLoadFactory factory = viewFactory != null ? viewFactory : new SketchImageLoadFactory();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = factory.createImageView(context);
        root.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        IProgress progress = builder.getProgressLoader() != null
                ? builder.getProgressLoader().providerInstance() : null;
        if (progress != null) {
            progress.attach(root);
        }
        root.setOnClickListener(v -> dialog.dismiss());
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        dialog.show();
        Disposable request = loader.load(image, url, progress);
        dialog.setOnDismissListener(d -> request.dispose());
    }
}
