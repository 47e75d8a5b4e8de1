package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.utils.BBCommonHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgeVerifyActivityTest {

    @Before
    public void setUp() {
        Gate.reset();
    }

    /** The keypad's clicks are throttled to one per 500 ms. */
    private static void click(Activity gate, int id) throws InterruptedException {
        Thread.sleep(510);
        gate.findViewById(id).performClick();
        Gate.idle();
    }

    @Test
    public void aParentsBirthYearOnTheKeypadPassesTheRequestOfVerifyPao() throws Exception {
        MainActivity home = Gate.home();
        assertTrue(VerifyPao.showVerify(1, 8101, "1"));
        ShadowActivity.IntentForResult request = shadowOf(home).peekNextStartedActivityForResult();
        assertEquals(8101, request.requestCode);
        AgeVerifyActivity gate = Gate.started(home);
        TextView content = gate.findViewById(R.id.verify_txt_content);
        assertEquals(gate.getString(R.string.hqy_verify_txt_content_part_2), content.getText().toString());

        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 40);
        for (char c : year.toCharArray()) {
            click(gate, Gate.DIGITS[c - '0']);
        }
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
    }

    @Test
    public void aChildsYearShakesAndClearsAndCloseFailsTheRequest() throws Exception {
        List<String> results = new ArrayList<>();
        MainActivity home = Gate.home();
        BBCommonHelp.INSTANCE.showVerify(home, b -> {
            results.add("pass");
            return null;
        }, b -> {
            results.add("fail");
            return null;
        }, b -> {
            b.setTitleKind(6);
            return null;
        });
        AgeVerifyActivity gate = Gate.started(home);

        Gate.enter(gate, Calendar.getInstance().get(Calendar.YEAR) - 8);
        assertFalse(gate.isFinishing());
        TextView firstCell = gate.findViewById(R.id.verify_input_txt_1);
        assertEquals("", firstCell.getText().toString());
        assertTrue(results.isEmpty());

        click(gate, R.id.verify_ic_close);
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gate).getResultCode());
        assertEquals(List.of("fail"), results);
    }
}
