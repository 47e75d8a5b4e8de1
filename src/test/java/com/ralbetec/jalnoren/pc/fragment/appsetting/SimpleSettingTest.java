package com.ralbetec.jalnoren.pc.fragment.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback;
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.CustomViewManager;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.SimpleSettingFragment;
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.CommonConfigWidget;
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NightRestConfigWidget;
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NormalRestConfigWidget;
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SwitchWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleSettingTest {
    private final List<String> calls = new ArrayList<>();
    private boolean switchOn;

    /** The app's side of the settings: media state unknown, pages only recorded. */
    private final AppSettingInitCallback callback = new AppSettingInitCallback() {
        @Override public Boolean getAdPersonalizedState() { return true; }
        @Override public void setAdPersonalizedState(boolean isOpen) { }
        @Override public Boolean getMediaPersonalizedState() { return null; }
        @Override public void setMediaPersonalizedState(boolean isOpen) { }
        @Override public void showChildAgreementView() { calls.add("child"); }
        @Override public void showShareInfoProtocolView() { calls.add("share"); }
        @Override public void showUserInfoProtocolView() { calls.add("user"); }
    };

    @After
    public void tearDown() {
        CustomViewManager.INSTANCE.clear();
    }

    @Test
    public void theSimpleMenuListsTheRegisteredRows() {
        AppSettingUnit.Companion.init(AppSettingConfig.asSimpleType().setTag("设置").build(), callback);
        CustomViewManager.INSTANCE.addWidget(new SwitchWidget(R.drawable.pc_iv_rb_setting, R.string.rb_setting, -1,
                new SwitchWidget.SelectCallback() {
                    @Override public boolean isSelected() { return switchOn; }
                    @Override public boolean onSelectedChange(boolean isSelected) { switchOn = isSelected; return true; }
                }));
        List<Boolean> nightRest = new ArrayList<>();
        CustomViewManager.INSTANCE.addWidget(new NightRestConfigWidget(nightRest::add));
        CustomViewManager.INSTANCE.addWidget(new NormalRestConfigWidget());
        CustomViewManager.INSTANCE.addWidget(new CommonConfigWidget());

        ParentCenterActivity host = ParentCenterTestUtil.open("产品设置");
        assertTrue(ParentCenterTestUtil.current(host) instanceof SimpleSettingFragment);
        View view = ParentCenterTestUtil.current(host).getView();
        assertEquals(4, ((ViewGroup) view.findViewById(R.id.layoutRoot)).getChildCount());

        view.findViewById(R.id.vSwitch).performClick();
        assertTrue(switchOn);
        assertTrue(view.findViewById(R.id.vSwitch).isSelected());
        view.findViewById(R.id.v_night_rest_cb).performClick();
        assertEquals(List.of(true), nightRest);
        assertTrue(RestTimeHelper.INSTANCE.getNightRestSwitch());
        assertEquals(1, ((android.widget.SeekBar) view.findViewById(R.id.sb_everyday_use_time)).getProgress());
        view.findViewById(R.id.v_info_share_third_Item).findViewById(R.id.parentLL).performClick();
        view.findViewById(R.id.childAgreementItemView).findViewById(R.id.parentLL).performClick();
        assertEquals(List.of("share", "child"), calls);

        // An unknown state hides its switch on the recommendation page.
        PersonalizedRecommendationsActivity page = Robolectric.buildActivity(PersonalizedRecommendationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.isbAd).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.isbMedia).getVisibility());
    }
}
