package com.ralbetec.jalnoren.pc.fragment.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jalnoren.app.MainActivity;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EyeCareMaskTest {

    @After
    public void tearDown() {
        FakeAccount.uninstall();
    }

    private static ImageView mask(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ImageView && last.getBackground() instanceof ColorDrawable ? (ImageView) last : null;
    }

    /** The mask darkens towards night: its alpha for each hour of the day. */
    private static float alphaAt(int hour) {
        if (hour < 5) return 0.4f;
        if (hour < 6) return 0.3f;
        if (hour < 12) return (hour - 6) * 0.0166f;
        if (hour < 18) return 0.1f + (hour - 12) * 0.0166f;
        if (hour < 20) return 0.2f + (hour - 18) * 0.05f;
        return 0.3f + (hour - 20) * 0.025f;
    }

    @Test
    public void theHomePageShowsTheStoredModeOverTheGame() {
        FakeAccount.install(true);
        SpUtil.INSTANCE.putString("PC_Eyecarerest", "1");
        SpUtil.INSTANCE.putString("PC_EyecareModel", "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView mask = mask(controller.get());
        int outdoor = ContextCompat.getColor(controller.get(), R.color.color_eyecare_model_outdoor);
        assertEquals(outdoor, ((ColorDrawable) mask.getBackground()).getColor());
        assertEquals(alphaAt(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), mask.getAlpha(), 0.0001f);

        // Eye care off: the next home-page resume takes the mask away.
        SpUtil.INSTANCE.putString("PC_Eyecarerest", "0");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mask(controller.get()));
    }

    @Test
    public void loggedOutUsersGetTheRecommendedColourAlsoInTheParentCenter() {
        SpUtil.INSTANCE.putString("PC_Eyecarerest", "1");
        SpUtil.INSTANCE.putString("PC_EyecareModel", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int recommended = ContextCompat.getColor(activity, R.color.color_eyecare_model_recommended);
        assertEquals(recommended, ((ColorDrawable) mask(activity).getBackground()).getColor());
        Activity host = ParentCenterTestUtil.open("时间控制");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(recommended, ((ColorDrawable) mask(host).getBackground()).getColor());
    }
}
