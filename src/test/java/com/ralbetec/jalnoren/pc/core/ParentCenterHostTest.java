package com.ralbetec.jalnoren.pc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.plugins.pao.ParentCenterPao;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.pc.base.EnterInfo;
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.RestTipFragment;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TimeConventionFragment;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TrafficProtectionFragment;
import com.ralbetec.jalnoren.pc.overseas.fragment.widget.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParentCenterHostTest {

    /** Opens the parent center as the game does, on the app-setting menu, and returns the started host. */
    static ActivityController<ParentCenterActivity> openFromGame() {
        return openFromGame(EnterInfo.MenuId.APP_SETTING);
    }

    static ActivityController<ParentCenterActivity> openFromGame(int menuId) {
        ParentCenterPao.showParentCenter(menuId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParentCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ParentCenterActivity.class, intent).setup();
    }

    static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(group));
    }

    @Test
    public void theGameOpensTheAppSettingMenuWithItsTabs() {
        ParentCenterActivity host = openFromGame().get();
        ViewGroup menu = host.findViewById(R.id.pc_menu_list);
        assertTrue(texts(menu).contains("护眼休息"));
        assertTrue(menu.getChildAt(texts(menu).indexOf("护眼休息")).isSelected());
        assertEquals(List.of("时间控制", "护眼设置", "产品设置"), texts(host.findViewById(R.id.pc_tab_bar)));
        assertTrue(ParentCenterTestUtil.current(host) instanceof TimeConventionFragment);
        assertEquals(View.VISIBLE, ParentCenterTestUtil.current(host).getView().findViewById(
                com.ralbetec.jalnoren.pc.fragment.appsetting.R.id.sb_everyday_usetime).getVisibility());
    }

    @Test
    public void tabsAndMenuClicksSwitchTheScreen() {
        ParentCenterActivity host = openFromGame().get();
        ViewGroup tabs = host.findViewById(R.id.pc_tab_bar);
        clickText(tabs, "护眼设置");
        assertTrue(ParentCenterTestUtil.current(host) instanceof RestTipFragment);
        clickText(tabs, "产品设置");
        assertTrue(ParentCenterTestUtil.current(host) instanceof TrafficProtectionFragment);
        clickText(host.findViewById(R.id.pc_menu_list), "护眼休息");
        assertTrue(ParentCenterTestUtil.current(host) instanceof TimeConventionFragment);
    }

    @Test
    public void aRestartedHostShowsTheRestoredTabOnce() {
        ActivityController<ParentCenterActivity> controller = openFromGame();
        clickText(controller.get().findViewById(R.id.pc_tab_bar), "护眼设置");
        controller.recreate();
        ParentCenterActivity host = controller.get();
        long shown = host.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count();
        assertEquals(1, shown);
        assertTrue(ParentCenterTestUtil.current(host) instanceof TimeConventionFragment);
    }

    @Test
    public void leavingAfterAFlowChoiceReportsIt() {
        ActivityController<ParentCenterActivity> controller = openFromGame();
        ParentCenterActivity host = controller.get();
        clickText(host.findViewById(R.id.pc_tab_bar), "产品设置");
        ParentCenterTestUtil.current(host).getView().findViewById(
                com.ralbetec.jalnoren.pc.fragment.appsetting.R.id.flowNoNeedVerifyRL).performClick();
        ShadowLog.clear();
        controller.pause().stop().destroy();
        assertTrue(logged("dd7be4033ae3427488e7f0509a81fb73 流量下载时不需要验证"));
        // Reported once per choice: a second visit without a click reports nothing.
        ShadowLog.clear();
        openFromGame().pause().stop().destroy();
        assertTrue(!logged("dd7be4033ae3427488e7f0509a81fb73"));
    }

    @Test
    public void unitsOfOtherFeaturesJoinTheMenuInMenuOrder() {
        ParentCenterMgr.addFragment(new TestUnit(EnterInfo.MenuId.ABOUT_US));
        ParentCenterMgr.addFragment(new TestUnit(EnterInfo.MenuId.FEEDBACK));
        ParentCenterActivity host = openFromGame(EnterInfo.MenuId.DOWNLOAD_CONTROL).get();
        ViewGroup menu = host.findViewById(R.id.pc_menu_list);
        assertEquals(List.of("My account", "护眼休息", "unit 3", "unit 5"), texts(menu));
        // The game names a menu this build has not; then the first menu opens.
        assertTrue(ParentCenterTestUtil.current(host) instanceof AccountFragment);
        clickText(menu, "unit 5");
        assertTrue(ParentCenterTestUtil.current(host) instanceof RestTipFragment);
        assertEquals(View.GONE, host.findViewById(R.id.pc_tab_bar).getVisibility());
        host.setHitMessageVisibility(EnterInfo.MenuId.FEEDBACK, true);
        assertNotNull(((TextView) menu.getChildAt(2)).getCompoundDrawables()[2]);
    }

    @Test
    public void theHostShowsTheLoadedInsertAndHidesItOnPause() {
        SpUtil.putString("MEDIA_DATA_16", "[{\"adType\":\"selfad\",\"appName\":\"Zoo\"}]");
        ActivityController<ParentCenterActivity> controller = openFromGame();
        ViewGroup full = controller.get().findViewById(R.id.pc_full_container);
        assertEquals(List.of("Zoo"), texts(full));
        controller.pause();
        assertEquals(View.INVISIBLE, full.getChildAt(0).getVisibility());
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) return true;
        }
        return false;
    }

    /** A menu unit of another feature, with one tab. */
    static class TestUnit extends BaseMenuUnit {
        private final int menuId;

        TestUnit(int menuId) {
            super("unit " + menuId);
            this.menuId = menuId;
            addTabInfo(new TabFragmentInfo<>("", "t", RestTipFragment.class));
        }

        @Override
        public int getMenuID() {
            return menuId;
        }

        @Override
        public int getTitleResID() {
            return 0;
        }

        @Override
        public int getIconResID() {
            return 0;
        }

        @Override
        public View createMainTabCustomView() {
            TextView view = new TextView(RuntimeEnvironment.getApplication());
            view.setText(getTag());
            return view;
        }
    }
}
