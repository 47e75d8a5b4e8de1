package com.jalnoren.plugin.admanager.helper;

import com.jalnoren.plugin.admanager.dl.AdManagerManager;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Requests the app's own media ad list of one ad type (position) from the ad server and keeps the
 * answer under "MEDIA_DATA_" + type, where the ad Paos read it. Each type is requested once per
 * round; prepareMedia starts a new round.
 */
public class MediaHelper {

    public static final String KEY_PREFIX = "MEDIA_DATA_";

    private final Set<String> requested = new HashSet<>();

    private MediaHelper() {
    }

    public static MediaHelper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final MediaHelper instance = new MediaHelper();
    }

    public static String getMediaData(String type) {
        return SpUtil.getString(KEY_PREFIX + type, "");
    }

    public synchronized void prepareMedia() {
        requested.clear();
    }

    /** International builds (the server picks the list by the app key and country). */
    public void requestMediaForType(String type) {
        request(type);
    }

    /** Domestic builds. */
    public void requestMedia(String type) {
        request(type);
    }

    private void request(final String type) {
        synchronized (this) {
            if (!requested.add(type)) {
                return;
            }
        }
        AdManagerManager.getStringService().postAdType(UrlUtil.getMediaUrl(), type).enqueue(new BBCallback<String>() {
            @Override
            protected void onSuccess(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    SpUtil.putString(KEY_PREFIX + type, response.body());
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                BBLogUtil.ad("request media " + type + " fail:" + errorMsg);
                synchronized (MediaHelper.this) {
                    requested.remove(type);
                }
            }
        });
    }
}
