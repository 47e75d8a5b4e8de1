package com.ralbetec.jalnoren.core.image;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig;

/**
 * Loads images from URLs into views with Glide, showing the config's placeholder until (and, on
 * failure, instead of) the image.
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url, ImageLoadConfig config, ImageLoaderListener listener) {
        RequestListener<String, Object> requestListener = new RequestListener<String, Object>() {
            @Override
            public boolean onException(Exception e, String model, Target<Object> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, String model, Target<Object> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess();
                }
                return false;
            }
        };
        int placeHolder = config == null ? 0 : config.getPlaceHolderResId();
        if (placeHolder != 0) {
            view.setImageResource(placeHolder);
        }
        if (config != null && config.isAsBitmap()) {
            Glide.with(view.getContext()).load(url).asBitmap().placeholder(placeHolder)
                    .listener((RequestListener) requestListener).into(view);
        } else {
            DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(url).placeholder(placeHolder);
            request.listener((RequestListener) requestListener).into(view);
        }
    }
}
