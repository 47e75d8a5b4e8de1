package com.jalnoren.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that tells its callback when a video has played to the end. */
public class BBVideoView extends VideoView {

    /** What the view's owner hears: the end of playback, and activity results passed on to it. */
    public interface PlayerViewCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onPlayFinish();
    }

    private PlayerViewCallback playerViewCallback;

    public BBVideoView(Context context) {
        this(context, null);
    }

    public BBVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnCompletionListener(mp -> {
            if (playerViewCallback != null) {
                playerViewCallback.onPlayFinish();
            }
        });
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.playerViewCallback = callback;
    }
}
