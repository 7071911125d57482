/* Stand-in for mojito's Coil loader (not served by any registry here): only what this app calls, on Coil and ImageView. */
package net.mikaelzero.coilimageloader;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import net.mikaelzero.mojito.interfaces.IProgress;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.request.Disposable;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/** Loads viewer images with the app's Coil loader, plus animated GIF decoding. */
public final class CoilImageLoader {
    private final Context context;
    private ImageLoader loader;

    private CoilImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CoilImageLoader with(Context context) {
        return new CoilImageLoader(context);
    }

    public Disposable load(ImageView target, String url, IProgress progress) {
        if (loader == null) {
            ImageLoader base = Coil.imageLoader(context);
            ComponentRegistry components = new ComponentRegistry.Builder(base.getComponents())
                    .add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new ImageDecoderDecoder.Factory() : new GifDecoder.Factory())
                    .build();
            loader = base.newBuilder().components(components).build();
        }
        ImageRequest request = new ImageRequest.Builder(target.getContext())
                .data(url)
                .target(target)
                .listener(new ImageRequest.Listener() {
                    @Override
                    public void onStart(ImageRequest request) {
                        if (progress != null) progress.onStart();
                    }

                    @Override
                    public void onSuccess(ImageRequest request, SuccessResult result) {
                        if (progress != null) progress.onFinish();
                    }

                    @Override
                    public void onError(ImageRequest request, ErrorResult result) {
                        if (progress != null) progress.onFinish();
                    }
                })
                .build();
        return loader.enqueue(request);
    }
}
