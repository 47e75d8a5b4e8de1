package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.utils.SoundUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AgeVerifyVoiceTest {

    @Before
    public void setUp() {
        Gate.reset();
        SoundUtil.get().releaseEffect();
    }

    /** Lets SoundUtil's pool finish loading resId (played from a worker thread) and tells whether it played. */
    private static boolean played(int resId) throws Exception {
        for (int i = 0; i < 100; i++) {
            SoundPool pool = pool();
            if (pool != null) {
                ShadowSoundPool shadow = shadowOf(pool);
                shadow.notifyResourceLoaded(resId, true);
                if (shadow.wasResourcePlayed(resId)) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static SoundPool pool() throws Exception {
        Field field = SoundUtil.class.getDeclaredField("pool");
        field.setAccessible(true);
        return (SoundPool) field.get(SoundUtil.get());
    }

    @Test
    public void theConfiguredVoicePlaysWhenTheGateOpens() throws Exception {
        VerifyFormHelper.get().setVoiceId(R.raw.bb_verify_show);
        MainActivity home = Gate.home();
        VerifyPao.showVerify(1, 8101, "1");
        AgeVerifyActivity gate = Gate.started(home);
        assertTrue(played(R.raw.bb_verify_show));
        gate.onBackPressed();
    }

    @Test
    public void withoutAVoiceTheGateIsSilentUntilTheThirdWrongEntry() throws Exception {
        MainActivity home = Gate.home();
        VerifyPao.showVerify(1, 8101, "1");
        AgeVerifyActivity gate = Gate.started(home);
        int year = Calendar.getInstance().get(Calendar.YEAR) - 3;
        Gate.enter(gate, year);
        Gate.enter(gate, year);
        assertNull(pool());
        Gate.enter(gate, year);
        assertTrue(played(R.raw.bb_verify_show));
    }
}
