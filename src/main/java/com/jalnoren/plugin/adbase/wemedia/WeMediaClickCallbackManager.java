package com.jalnoren.plugin.adbase.wemedia;

import com.jalnoren.bean.WeMediaData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the click flow of each promoted app (by app key): createCallback starts one, weMediaNext
 * goes on with it (or cancels it) once the user answered outside the flow, e.g. in the market tips.
 */
public class WeMediaClickCallbackManager {

    private static final WeMediaClickCallbackManager instance = new WeMediaClickCallbackManager();

    private final Map<String, NormalWeMediaClickCallbackImpl> callbacks = new HashMap<>();

    public static WeMediaClickCallbackManager getInstance() {
        return instance;
    }

    public NormalWeMediaClickCallbackImpl createCallback(WeMediaData data) {
        NormalWeMediaClickCallbackImpl callback = new NormalWeMediaClickCallbackImpl(data);
        callbacks.put(data.getAppKey(), callback);
        return callback;
    }

    public void weMediaNext(WeMediaData data) {
        NormalWeMediaClickCallbackImpl callback = callbacks.remove(data.getAppKey());
        if (callback == null) {
            return;
        }
        if (data.isCancel()) {
            callback.doWeMediaCancel();
        } else {
            callback.doWeMediaNext();
        }
    }
}
