package com.ralbetec.jalnoren.pc.fragment.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil;
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.ItemRadiobuttonBinding;
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.ICustomServiceLogic;
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.IFeedbackInitCallback;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.BBRadioButton;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.NoCopyCutShareEditText;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.AutoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The help menu's unread badge, the problem tab's search input and the form's radio button. */
@RunWith(RobolectricTestRunner.class)
public class HelpMenuTest {

    /** An app whose customer service has unread messages. */
    static class ServiceLogic implements ICustomServiceLogic {
        int syncs;
        boolean destroyed;

        public void init() {}
        public void synUnreadCount() { syncs++; }
        public void destroy() { destroyed = true; }
        public int getUserUnreadCount() { return 4; }
    }

    static class Callback implements IFeedbackInitCallback {
        final ServiceLogic logic = new ServiceLogic();

        public boolean isSupportContact() { return false; }
        public boolean isUseOverSeaQuestion() { return true; }
        public boolean enableRefund() { return false; }
        public ICustomServiceLogic getCustomServiceLogic() { return logic; }
        public void updateAdData(boolean show) {}
        public void showCustomerServicePage(Activity activity) {}
        public void showPersonalizedRecommendationsPage(Activity activity) {}
        public void onPersonalizedRecommendationsPageExplore() {}
        public void rateTheApp() {}
        public void gotoRefundActivity() {}
        public void gotoLoginOutActivity() {}
    }

    @Test
    public void theBadgeShowsAndFollowsTheUnreadCount() {
        Callback callback = new Callback();
        FeedbackUnit.Companion.init(callback);
        ActivityController<ParentCenterActivity> controller = Robolectric.buildActivity(ParentCenterActivity.class).setup();
        ViewGroup menu = controller.get().findViewById(com.ralbetec.jalnoren.pc.core.R.id.pc_menu_list);
        View tab = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i).findViewById(R.id.unReadNumberTv) != null) {
                tab = menu.getChildAt(i);
            }
        }
        TextView badge = tab.findViewById(R.id.unReadNumberTv);
        assertEquals("4", badge.getText().toString());
        int syncs = callback.logic.syncs;
        tab.performClick();
        assertEquals(syncs + 1, callback.logic.syncs);

        RxBus.get().post("PC_CUSTOMER_SERVICE_UNREAD_NUMBER", 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", badge.getText().toString());
        controller.pause().stop().destroy();
        assertTrue(callback.logic.destroyed);
        RxBus.get().post("PC_CUSTOMER_SERVICE_UNREAD_NUMBER", 9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", badge.getText().toString());
    }

    @Test
    public void withoutServiceLogicTheMenuHasNoBadge() {
        ParentCenterActivity host = ParentCenterTestUtil.open("");
        assertNull(host.findViewById(R.id.unReadNumberTv));
    }

    @Test
    public void theSearchInputRefusesCopyAndPaste() {
        ParentCenterActivity host = ParentCenterTestUtil.open("");
        ViewGroup menu = host.findViewById(com.ralbetec.jalnoren.pc.core.R.id.pc_menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Help and feedback".contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        NoCopyCutShareEditText search = ParentCenterTestUtil.current(host).getView().findViewById(R.id.et_search);
        search.setText("声音");
        assertTrue(search.performLongClick());
        assertFalse(search.getCustomSelectionActionModeCallback().onCreateActionMode(null, new android.widget.PopupMenu(host, search).getMenu()));
        assertFalse(search.onTextContextMenuItem(android.R.id.cut));
        assertEquals("声音", search.getText().toString());
    }

    /** Native graphics: a resource that is no image decodes to null, as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRadioButtonShowsItsHintItsMessageIconAndKeepsItsWidth() {
        ItemRadiobuttonBinding item = ItemRadiobuttonBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        BBRadioButton radio = item.rbType;
        radio.showHint();
        assertNotNull(radio.getCompoundDrawables()[2]);
        radio.hideHint();
        assertNull(radio.getCompoundDrawables()[2]);
        radio.setShowMessage(true);
        assertTrue(radio.getShowMessage());
        radio.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, radio.getMeasuredWidth());
        assertEquals((int) (90 * AutoLayout.getUnitSize()), radio.getMeasuredHeight());
        radio.layout(0, 0, 300, radio.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(300, radio.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        radio.draw(new Canvas(shot));
        // The message icon (pc_icon_message, a red disc) fills 60 by 50 units up and right of (80, 88).
        float unit = AutoLayout.getUnitSize();
        assertEquals(0xFFE53935, shot.getPixel((int) (110 * unit), (int) (63 * unit)));
    }
}
