package com.ralbetec.jalnoren.core.image.listener;

/**
 * Told whether an image load ended with the image shown or with an error.
 */
public interface ImageLoaderListener {
    void onSuccess();

    void onError();
}
