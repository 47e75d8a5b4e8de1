package com.ralbetec.jalnoren.pc.fragment.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductSettingsTest {

    private static int titleColor(View option) {
        return ((TextView) ((ViewGroup) option).getChildAt(0)).getCurrentTextColor();
    }

    private static void clickRow(View view, int id) {
        view.findViewById(id).findViewById(R.id.parentLL).performClick();
    }

    @Test
    public void verifyChoicesAreKept() {
        View view = ParentCenterTestUtil.current(ParentCenterTestUtil.open("产品设置")).getView();
        int blue = ContextCompat.getColor(view.getContext(), R.color.pc_blue_color);
        // Nothing chosen yet counts as "verify on download", with the picture check.
        assertEquals(blue, titleColor(view.findViewById(R.id.flowNeedVerifyRL)));
        assertEquals(blue, titleColor(view.findViewById(R.id.rlVerifyTypeImage)));
        view.findViewById(R.id.rlVerifyTypeMulti).performClick();
        view.findViewById(R.id.flowNoNeedVerifyRL).performClick();
        assertEquals("1", SpUtil.INSTANCE.getString("PC_VerifyType", ""));
        assertEquals("no_need", SpUtil.INSTANCE.getString("PC_VerifyStrategyType", ""));
        assertEquals(blue, titleColor(view.findViewById(R.id.rlVerifyTypeMulti)));
        assertTrue(blue != titleColor(view.findViewById(R.id.flowNeedVerifyRL)));
    }

    @Test
    public void privacyRowsOpenTheirPages() {
        View view = ParentCenterTestUtil.current(ParentCenterTestUtil.open("产品设置")).getView();
        // No case number in the manifest: its row stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.caseNumberItemView).getVisibility());
        clickRow(view, R.id.childAgreementItemView);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(view.getContext().getString(R.string.pc_privacy_policy_url), web.getDataString());

        clickRow(view, R.id.personalizedRecommendationsView);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalizedRecommendationsActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void personalizedRecommendationSwitchesAreKept() {
        PersonalizedRecommendationsActivity page = Robolectric.buildActivity(PersonalizedRecommendationsActivity.class).setup().get();
        View adSwitch = page.findViewById(R.id.isbAd).findViewById(R.id.vSwitch);
        assertTrue(adSwitch.isSelected());
        adSwitch.performClick();
        assertEquals("0", SpUtil.INSTANCE.getString("PC_AdPersonalized", ""));
        assertTrue(!adSwitch.isSelected());
        View mediaSwitch = page.findViewById(R.id.isbMedia).findViewById(R.id.vSwitch);
        mediaSwitch.performClick();
        assertEquals("0", SpUtil.INSTANCE.getString("PC_MediaPersonalized", ""));
        page.findViewById(R.id.vReturn).performClick();
        assertTrue(page.isFinishing());
    }
}
