package com.jalnoren.managers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Animations of the app's buttons.
 */
public class AnimationManager {

    /** A button that slowly grows and shrinks, to draw the eye. */
    public static void setBreathingAnimation(View view) {
        ScaleAnimation breathing = new ScaleAnimation(1f, 1.08f, 1f, 1.08f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        breathing.setDuration(800);
        breathing.setRepeatMode(Animation.REVERSE);
        breathing.setRepeatCount(Animation.INFINITE);
        view.startAnimation(breathing);
    }

    public static void releaseBreathingAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
