package com.ralbetec.jalnoren.pc.fragment.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.EyecareModelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestTipFragmentTest {

    @After
    public void tearDown() {
        FakeAccount.uninstall();
    }

    private static View open() {
        return ParentCenterTestUtil.current(ParentCenterTestUtil.open("护眼设置")).getView();
    }

    @Test
    public void eyeCareSwitchTurnsOnTheRecommendedMode() {
        View view = open();
        EyecareModelView recommended = view.findViewById(R.id.em_recommended);
        assertFalse(recommended.isEyecareEnabled());
        view.findViewById(R.id.cb_eyecare).performClick();
        assertTrue(view.findViewById(R.id.cb_eyecare).isSelected());
        assertTrue(recommended.getModelSelected());
        assertEquals("1", SpUtil.INSTANCE.getString("PC_Eyecarerest", "0"));
        assertEquals("1", SpUtil.INSTANCE.getString("PC_EyecareModel", ""));
        view.findViewById(R.id.cb_eyecare).performClick();
        assertEquals("0", SpUtil.INSTANCE.getString("PC_Eyecarerest", ""));
        assertFalse(recommended.getModelSelected());
    }

    @Test
    public void outdoorAndSleepingModesNeedALogin() throws Exception {
        FakeAccount account = FakeAccount.install(false);
        View view = open();
        view.findViewById(R.id.cb_eyecare).performClick();
        ParentCenterTestUtil.waitOutClickGuard();
        view.findViewById(R.id.em_outdoor).performClick();
        assertEquals("使用该模式请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(2, account.loginFrom);
        assertEquals("1", SpUtil.INSTANCE.getString("PC_EyecareModel", ""));

        account.login = true;
        ParentCenterTestUtil.waitOutClickGuard();
        view.findViewById(R.id.em_sleeping).performClick();
        assertEquals("3", SpUtil.INSTANCE.getString("PC_EyecareModel", ""));
        assertTrue(((EyecareModelView) view.findViewById(R.id.em_sleeping)).getModelSelected());
        assertFalse(((EyecareModelView) view.findViewById(R.id.em_recommended)).getModelSelected());
    }

    @Test
    public void nightRestTimesArePickedFromThePopup() {
        View view = open();
        TextView sleep = view.findViewById(R.id.tv_sleeptime);
        assertEquals(RestTimeHelper.INSTANCE.getSleepTime(), sleep.getText().toString());
        assertFalse(sleep.isEnabled());
        view.findViewById(R.id.cb_nightRest).performClick();
        assertTrue(RestTimeHelper.INSTANCE.getNightRestSwitch());
        assertTrue(sleep.isEnabled());

        sleep.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        int index = RestTimeHelper.INSTANCE.getSLEEP_TIME().indexOf("22:30");
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, index);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22:30", sleep.getText().toString());
        assertEquals("22:30", RestTimeHelper.INSTANCE.getSleepTime());
        assertFalse(popup.isShowing());
    }
}
