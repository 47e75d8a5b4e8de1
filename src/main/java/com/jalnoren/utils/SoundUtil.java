package com.jalnoren.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.jalnoren.app.App;

/** Short sound effects from raw resources; one effect plays at a time. */
public class SoundUtil {
    private static final SoundUtil INSTANCE = new SoundUtil();
    private SoundPool pool;
    private int streamId;

    public static SoundUtil get() {
        return INSTANCE;
    }

    /** Loads the raw resource and plays it once it is ready, stopping the effect before. */
    public synchronized void playEffect(int rawResId) {
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME).build())
                    .build();
            pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (status == 0) {
                    streamId = soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            });
        }
        if (streamId != 0) {
            pool.stop(streamId);
            streamId = 0;
        }
        pool.load(App.get(), rawResId, 1);
    }

    public synchronized void releaseEffect() {
        if (pool != null) {
            pool.release();
            pool = null;
            streamId = 0;
        }
    }
}
