package com.ralbetec.jalnoren.pc.fragment.appsetting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnoren.plugins.pao.ParentCenterPao;
import com.ralbetec.jalnoren.pc.base.EnterInfo;
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the parent center as the game does, on one of the app-setting tabs. */
public class ParentCenterTestUtil {

    public static ParentCenterActivity open(String tab) {
        ParentCenterPao.showParentCenter(EnterInfo.MenuId.APP_SETTING);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ParentCenterActivity host = Robolectric.buildActivity(ParentCenterActivity.class, intent).setup().get();
        ViewGroup tabs = host.findViewById(com.ralbetec.jalnoren.pc.core.R.id.pc_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(tab)) {
                tabs.getChildAt(i).performClick();
            }
        }
        return host;
    }

    /** The tab screen shown now. */
    public static Fragment current(ParentCenterActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getId() == com.ralbetec.jalnoren.pc.core.R.id.pc_content_container) {
                return fragment;
            }
        }
        return null;
    }

    /** The screens drop a second tap within 800 ms of the last one. */
    public static void waitOutClickGuard() throws InterruptedException {
        Thread.sleep(810);
    }
}
