package com.ralbetec.jalnoren.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Press feedback for buttons: the view shrinks while pressed and a click sounds on the press. */
public class BBAnimatorUtil {
    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION = 100;

    @SuppressLint("ClickableViewAccessibility")
    public static void setClickScaleAndSound(View view) {
        if (view != null) {
            view.setOnTouchListener(new OnScaleAndSoundTouchListener());
        }
    }

    /** Scales the touched view down on press and back on release; the touch goes on to the click listener. */
    public static class OnScaleAndSoundTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    BBSoundUtil.get().playClickSound();
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
