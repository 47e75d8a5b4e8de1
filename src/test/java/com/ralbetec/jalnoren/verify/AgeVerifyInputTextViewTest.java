package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.jalnoren.plugin.googleverify.widget.AgeVerifyInputTextView;
import com.jalnoren.plugins.pao.VerifyPao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgeVerifyInputTextViewTest {

    @Before
    public void setUp() {
        Gate.reset();
    }

    private static String cells(AgeVerifyActivity gate) {
        int[] ids = {R.id.verify_input_txt_1, R.id.verify_input_txt_2, R.id.verify_input_txt_3,
                R.id.verify_input_txt_4};
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            CharSequence text = ((TextView) gate.findViewById(id)).getText();
            sb.append(text.length() == 0 ? "_" : text);
        }
        return sb.toString();
    }

    @Test
    public void keysFillTheCellsFromTheLeftDeleteClearsTheLastAndAFullEntryTakesNoMore() {
        MainActivity home = Gate.home();
        VerifyPao.showVerify(1, 8101, "1");
        AgeVerifyActivity gate = Gate.started(home);
        AgeVerifyInputTextView input = Gate.input(gate);
        List<String> heard = new ArrayList<>();
        input.setOnInputListener((text, complete) -> heard.add(text + (complete ? "!" : "")));

        input.onKeyPressed(R.id.numberLayoutDelete);
        input.onKeyPressed(R.id.numberLayoutOne);
        input.onKeyPressed(R.id.numberLayoutNine);
        Gate.idle();
        assertEquals("19__", cells(gate));
        input.onKeyPressed(R.id.numberLayoutDelete);
        Gate.idle();
        assertEquals("1___", cells(gate));
        for (int id : new int[]{R.id.numberLayoutNine, R.id.numberLayoutEight, R.id.numberLayoutZero,
                R.id.numberLayoutSeven}) {
            input.onKeyPressed(id);
        }
        Gate.idle();
        assertEquals("1980", cells(gate));
        // each taken key is heard 50 ms later, with the entry as it is then; the 5th key is not
        assertEquals(List.of("19", "19", "1", "1980!", "1980!", "1980!"), heard);

        input.reset();
        assertEquals("____", cells(gate));
    }
}
