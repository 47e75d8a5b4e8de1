package com.superdo.magina.autolayout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.databinding.BbuiSuperCloseViewBinding;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Design units (1920 x 1080) scaled to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AutoLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatedLayoutIsScaledToTheScreen() {
        AutoLayout.init(context, 1920, 1080); // 1280 x 720 px: 2/3 px a unit
        BbuiSuperCloseViewBinding b = BbuiSuperCloseViewBinding.inflate(LayoutInflater.from(context));

        assertEquals(40, b.iv.getLayoutParams().width);           // 60px
        assertEquals(7, ((ViewGroup.MarginLayoutParams) b.tv.getLayoutParams()).leftMargin); // 10px
        assertEquals(24f, b.tv.getTextSize(), 0.01f);             // 36px
        assertEquals(7, b.parentFl.getPaddingLeft());             // 10px
        b.tv.setUnitTextSize(60f);
        assertEquals(40f, b.tv.getTextSize(), 0.01f);
    }

    @Test
    public void unitFitsTheWholeDesignInEitherOrientation() {
        RuntimeEnvironment.setQualifiers("w2400dp-h1080dp-land-mdpi"); // wide: the height limits
        AutoLayout.init(context, 1920, 1080);
        assertEquals(1f, AutoLayout.getUnitSize(), 0.001f);
        assertEquals(1.25f, AutoLayout.getUnitSize("width"), 0.001f);
        assertEquals(1080, AutoLayout.getPhoneWidth());

        RuntimeEnvironment.setQualifiers("w1536dp-h2048dp-port-mdpi"); // 4:3 portrait: the width limits
        AutoLayout.init(context, 1920, 1080);
        assertEquals(2048f / 1920, AutoLayout.getUnitSize(), 0.001f);
        assertEquals(1536, AutoLayout.getPhoneWidth());
    }

    @Test
    public void onlyPxValuesAreDesignUnits() {
        AutoLayout.init(context, 1920, 1080);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "300px")
                .addAttribute(android.R.attr.layout_height, "30dp")
                .addAttribute(android.R.attr.layout_marginTop, "-30px")
                .build();
        LinearLayout.LayoutParams p = new AutoLinearLayout(context).generateLayoutParams(attrs);
        assertEquals(200, p.width);
        assertEquals(30, p.height);
        assertEquals(-20, p.topMargin);
    }

    @Test
    public void adapterViewKeepsAZeroSizeAndSetsTheMargins() {
        AutoLayout.init(context, 1920, 1080);
        TextView view = new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(99, 99));
        LayoutUtil.adapterView4LL(view, 0f, 60f, 15f, 0f, 0f, 0f);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getLayoutParams();
        assertEquals(99, p.width);
        assertEquals(40, p.height);
        assertEquals(10, p.leftMargin);
    }
}
