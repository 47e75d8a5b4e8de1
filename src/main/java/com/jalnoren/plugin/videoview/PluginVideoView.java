package com.jalnoren.plugin.videoview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalnoren.plugin.videoview.manager.CacheFrameManager;
import com.jalnoren.plugin.videoview.view.SplashVideoView;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;

/**
 * The intro movie module ("VideoView"): when the home page opens, it caches the movie's first
 * frame and then plays the movie over the game; the open screen follows the movie.
 */
public class PluginVideoView extends BaseAppModule<Object> {

    public PluginVideoView(Context context) {
        super(context);
    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        super.onHomePageCreate(activity, savedInstanceState);
        SplashVideoView.attachFormatCallback();
        final CacheFrameManager frames = CacheFrameManager.getInstance();
        frames.createCacheFrame(() -> UIUtil.postTaskSafely(() ->
                new SplashVideoView(activity, frames.findVideoPath(), null)));
    }

    @Override
    protected Object getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return "VideoView";
    }
}
