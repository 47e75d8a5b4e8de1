package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.jalnoren.plugin.googleverify.widget.AgeVerifyInputTextView;
import com.ralbetec.jalnoren.verify.manager.VerifyResultManager;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test support: opens the age gate the way the app does and types into it. */
final class Gate {
    static final int[] DIGITS = {R.id.numberLayoutZero, R.id.numberLayoutOne, R.id.numberLayoutTwo,
            R.id.numberLayoutThree, R.id.numberLayoutFour, R.id.numberLayoutFive, R.id.numberLayoutSix,
            R.id.numberLayoutSeven, R.id.numberLayoutEight, R.id.numberLayoutNine};

    private Gate() {
    }

    /** Settings shared by the tests' process go back to the app's defaults. */
    static void reset() {
        VerifyResultManager.builder = null;
        VerifyConfig.get().setLockTime(0);
        VerifyConfig.get().setLastUnLockTime(0);
        VerifyFormHelper.get().setAvoidVerify(false).setMaxErrorTime(5).setVoiceId(0).setPostTime(0);
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The gate activity that a request from home started. */
    static AgeVerifyActivity started(MainActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AgeVerifyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AgeVerifyActivity.class, intent).setup().get();
    }

    static AgeVerifyInputTextView input(AgeVerifyActivity gate) {
        return gate.findViewById(R.id.verify_input_txt);
    }

    /** Types the four digits of year on the gate's input, as its keypad does. */
    static void enter(AgeVerifyActivity gate, int year) {
        for (char c : String.valueOf(year).toCharArray()) {
            input(gate).onKeyPressed(DIGITS[c - '0']);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
