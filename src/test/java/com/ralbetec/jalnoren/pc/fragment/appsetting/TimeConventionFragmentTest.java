package com.ralbetec.jalnoren.pc.fragment.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeConventionFragmentTest {

    @After
    public void tearDown() {
        FakeAccount.uninstall();
    }

    private static View open() {
        ParentCenterActivity host = ParentCenterTestUtil.open("时间控制");
        return ParentCenterTestUtil.current(host).getView();
    }

    @Test
    public void slidersSetTheDailyUseAndRestTime() {
        View view = open();
        BBSeekBar use = view.findViewById(R.id.sb_everyday_usetime);
        BBSeekBar rest = view.findViewById(R.id.sb_everyday_resttime);
        // The stored defaults (30 and 10 minutes) place the sliders.
        assertEquals(1, use.getProgress());
        assertEquals(1, rest.getProgress());
        assertEquals(RestTimeHelper.INSTANCE.getUSETIMES().length - 1, use.getMax());
        use.setProgress(3);
        rest.setProgress(0);
        assertEquals("60", RestTimeHelper.INSTANCE.getDailyUseTime());
        assertEquals("5", RestTimeHelper.INSTANCE.getDailyRestTime());
    }

    @Test
    public void weekdayAndWeekendTimesNeedALogin() throws Exception {
        FakeAccount account = FakeAccount.install(false);
        View view = open();
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_loginInfo).getVisibility());
        ParentCenterTestUtil.waitOutClickGuard();
        view.findViewById(R.id.lin_tc_top_right).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(3, account.loginFrom);
        assertEquals(View.GONE, view.findViewById(R.id.rl_workend).getVisibility());
        assertTrue(RestTimeHelper.INSTANCE.isTSDaily());

        account.login = true;
        ParentCenterTestUtil.waitOutClickGuard();
        view.findViewById(R.id.lin_tc_top_right).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_workend).getVisibility());
        assertFalse(RestTimeHelper.INSTANCE.isTSDaily());
        // One pair of sliders serves both day types; the radio buttons say which one it sets.
        view.findViewById(R.id.tv_weekend_title).performClick();
        ((BBSeekBar) view.findViewById(R.id.sb_workend_usetime)).setProgress(0);
        assertEquals("15", RestTimeHelper.INSTANCE.getWeekendUseTime());
        assertEquals("30", RestTimeHelper.INSTANCE.getWeekdayUseTime());
        view.findViewById(R.id.lin_tc_top_left).performClick();
        assertTrue(RestTimeHelper.INSTANCE.isTSDaily());
    }
}
