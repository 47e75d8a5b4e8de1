package com.ralbetec.jalnoren.utils;

import android.content.Context;
import android.media.AudioManager;

import com.ralbetec.jalnoren.base.BBHelper;

/** Button sounds; the click is the system's key-click effect (the app ships no sound of its own). */
public class BBSoundUtil {
    private static final BBSoundUtil INSTANCE = new BBSoundUtil();

    public static BBSoundUtil get() {
        return INSTANCE;
    }

    public void playClickSound() {
        Context context = BBHelper.getAppContext();
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
