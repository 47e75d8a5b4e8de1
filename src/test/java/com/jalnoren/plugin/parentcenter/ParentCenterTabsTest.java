package com.jalnoren.plugin.parentcenter;

import static com.jalnoren.plugin.parentcenter.ParentCenterActivityTest.click;
import static com.jalnoren.plugin.parentcenter.ParentCenterActivityTest.current;
import static com.jalnoren.plugin.parentcenter.ParentCenterActivityTest.setNetwork;
import static com.jalnoren.plugin.parentcenter.ParentCenterActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.parentcenter.activity.ParentCenterActivity;
import com.jalnoren.plugin.wxbusiness.logic.BabyInfoManager;
import com.jalnoren.utils.KeyChainUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The rest-settings, baby-info and about-us tabs of the old parent center, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class ParentCenterTabsTest {

    private ParentCenterActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean selected(int id) {
        return activity.findViewById(id).isSelected();
    }

    @Test
    public void restSettingsStoreTheSwitchTheTimesAndTheGameTime() {
        activity = start("2");
        click(activity, R.id.iv_switch);
        assertEquals("1", KeyChainUtil.get().getKeyChain("isOpen"));
        assertFalse(KeyChainUtil.get().getKeyChain("timetable_updatetime").isEmpty());

        click(activity, R.id.rl_wake);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_change_time).getVisibility());
        assertEquals("05:00", text(R.id.tv_time1));
        assertEquals("09:00", text(R.id.tv_time9));
        assertTrue(selected(R.id.tv_time3));
        click(activity, R.id.tv_time5);
        click(activity, R.id.tv_confirm_rest);
        assertEquals("07:00", KeyChainUtil.get().getKeyChain("wakeTime"));
        assertEquals("07:00", text(R.id.tv_wake_data));

        click(activity, R.id.rl_sleep);
        assertEquals("20:00", text(R.id.tv_time1));
        assertTrue(selected(R.id.tv_time7));
        click(activity, R.id.tv_time9);
        click(activity, R.id.tv_cancel_rest);
        assertEquals("", KeyChainUtil.get().getKeyChain("sleepTime"));

        click(activity, R.id.rl_time_45);
        assertEquals("45", KeyChainUtil.get().getKeyChain("restTime_new"));
        assertTrue(selected(R.id.rl_time_45));
        assertFalse(selected(R.id.rl_time_15));
    }

    @Test
    public void confirmingATimeKeepsTheSwitchDrawnAsStored() {
        activity = start("2");
        click(activity, R.id.rl_wake);
        click(activity, R.id.tv_confirm_rest);
        assertEquals("", KeyChainUtil.get().getKeyChain("wakeTime"));
        assertEquals(R.mipmap.iv_switch_close,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void babyInfoStoresNicknameSexAndBirthdayForTheSync() {
        activity = start("2");
        click(activity, R.id.rb_babyinfo);
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("Mia");
        click(activity, R.id.tv_sex_girl);
        assertEquals("Mia", KeyChainUtil.get().getKeyChain("nickname"));
        assertEquals("1", KeyChainUtil.get().getKeyChain("PCData_Sex"));
        assertTrue(selected(R.id.tv_sex_girl));
        assertFalse(KeyChainUtil.get().getKeyChain("baby_updatetime").isEmpty());

        click(activity, R.id.tv_birthday_data);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2020, 4, 6);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20200506", KeyChainUtil.get().getKeyChain("PCData_Birthday"));
        assertEquals("2020-05-06", text(R.id.tv_birthday_data));
        Map<String, String> sent = new HashMap<>();
        BabyInfoManager.get().getLocalInfo(sent);
        assertEquals("2020", sent.get("baby_birthday_year"));
    }

    @Test
    public void aboutUsShowsIdeasGroupAndRating() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        activity = start(null);
        click(activity, R.id.rb_about);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sv_idea).getVisibility());

        click(activity, R.id.tv_activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_activity).getVisibility());
        click(activity, R.id.tv_judge);
        assertEquals("market://details?id=" + App.get().getPackageName(),
                shadowOf(App.get()).getNextStartedActivity().getDataString());
        assertTrue(current(activity).isAdded());
    }
}
