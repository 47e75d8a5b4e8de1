package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.VerifyFormImp;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.utils.BBCommonHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerifyRulesTest {
    private final List<String> results = new ArrayList<>();
    private MainActivity home;

    @Before
    public void setUp() {
        Gate.reset();
        home = Gate.home();
    }

    private boolean request() {
        return BBCommonHelp.INSTANCE.showVerify(home, b -> {
            results.add("pass");
            return null;
        }, b -> {
            results.add("fail");
            return null;
        }, b -> null);
    }

    /** Whether a parent of this age passes a fresh gate. */
    private boolean passes(int age) {
        VerifyPao.showVerify(1, 8101, "1");
        AgeVerifyActivity gate = Gate.started(home);
        Gate.enter(gate, Calendar.getInstance().get(Calendar.YEAR) - age);
        boolean passed = gate.isFinishing() && shadowOf(gate).getResultCode() == Activity.RESULT_OK;
        if (!gate.isFinishing()) {
            gate.onBackPressed();
        }
        return passed;
    }

    @Test
    public void agesFrom16To200PassAndOthersDoNot() {
        assertFalse(passes(15));
        assertTrue(passes(16));
        assertTrue(passes(200));
        assertFalse(passes(201));
        assertFalse(passes(-1));
    }

    @Test
    public void theMaxWrongEntriesLockTheGateAndALockedGateRefusesToOpen() {
        VerifyFormHelper.get().setMaxErrorTime(3).setLockTime(60_000);
        request();
        AgeVerifyActivity gate = Gate.started(home);
        int year = Calendar.getInstance().get(Calendar.YEAR) - 5;
        Gate.enter(gate, year);
        Gate.enter(gate, year);
        assertFalse(gate.isFinishing());
        assertFalse(VerifyFormImp.get().isLocked());
        Gate.enter(gate, year);
        assertTrue(gate.isFinishing());
        assertTrue(VerifyFormImp.get().isLocked());
        assertEquals(List.of("fail"), results);

        assertFalse(request());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.verify_google_check_error_2_much), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("fail", "fail"), results);
    }

    @Test
    public void withinTheAvoidTimeAfterAPassTheGateIsSkipped() {
        VerifyFormHelper.get().setAvoidVerify(true).setAvoidVerifyTime(60_000);
        request();
        Gate.enter(Gate.started(home), Calendar.getInstance().get(Calendar.YEAR) - 30);
        assertEquals(List.of("pass"), results);

        assertTrue(request());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(List.of("pass", "pass"), results);
    }

    @Test
    public void withPostTime1TheResultWaitsForTheGateToBeDestroyed() {
        VerifyFormHelper.get().setPostTime(1);
        request();
        ActivityController<AgeVerifyActivity> gate = Robolectric.buildActivity(AgeVerifyActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        gate.get().onBackPressed();
        assertTrue(gate.get().isFinishing() && results.isEmpty());
        gate.destroy();
        assertEquals(List.of("fail"), results);
        VerifyFormHelper.get().setPostTime(0);
    }
}
