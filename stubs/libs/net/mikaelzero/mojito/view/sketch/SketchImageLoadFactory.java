/* Stand-in for mojito (not served by any registry here): only what this app calls, on Android's own views. */
package net.mikaelzero.mojito.view.sketch;

import android.content.Context;
import android.widget.ImageView;

/** Makes the view the viewer shows its image in: a plain ImageView fitted to the screen. */
public class SketchImageLoadFactory {
    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }
}
