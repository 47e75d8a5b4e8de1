package com.jalnoren.plugin.videoview.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.jalnoren.plugin.videoview.listener.RemoveSplashViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The intro movie's video view: plays a file, or a movie packed in the app's assets, as soon as
 * it is prepared, and tells its listener when the first picture is drawn.
 */
public class BoxVideoView extends VideoView {
    private RemoveSplashViewListener removeSplashViewListener;

    public BoxVideoView(Context context) {
        this(context, null);
    }

    public BoxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> start());
        setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && removeSplashViewListener != null) {
                removeSplashViewListener.clearBackground();
            }
            return false;
        });
    }

    public void setReomveSplashViewListener(RemoveSplashViewListener listener) {
        this.removeSplashViewListener = listener;
    }

    /** Plays an asset: the player reads files, so the asset is copied to the cache once. */
    public void setAssetsPath(String assetPath) {
        File file = new File(getContext().getCacheDir(), assetPath);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = getContext().getAssets().open(assetPath);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            setVideoPath(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            setVideoPath("");
        }
    }

    public boolean isVideoPlaying() {
        return isPlaying();
    }
}
