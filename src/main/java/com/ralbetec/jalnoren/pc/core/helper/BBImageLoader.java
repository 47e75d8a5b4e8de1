package com.ralbetec.jalnoren.pc.core.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;

/**
 * Loads the parent center's images into their views.
 */
public class BBImageLoader {

    /** Loads the image at {@code url}, then tells {@code listener} how it went. */
    public static void loadImage(ImageView view, String url, ImageLoaderListener listener) {
        Glide.with(view.getContext()).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess();
                }
                return false;
            }
        }).into(view);
    }

    /** Shows the drawable {@code resId}. */
    public static void loadImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
