package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

/**
 * A white panel with a soft shadow band around it (al_shadowColor, al_shadowSize in design
 * units, corners al_radius); its children sit inside the panel. A background set in XML stays.
 */
public class AutoShadowView extends AutoFrameLayout {

    public AutoShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0f);
    }

    AutoShadowView(Context context, AttributeSet attrs, float defaultRadius) {
        super(context, attrs);
        if (getBackground() != null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoShadow);
        int shadowColor = a.getColor(R.styleable.AutoShadow_al_shadowColor, 0x33000000);
        int shadow = LayoutUtil.unit2Px(a.getFloat(R.styleable.AutoShadow_al_shadowSize, 8f));
        float radius = LayoutUtil.getUnitSize(a.getFloat(R.styleable.AutoShadow_al_radius, defaultRadius));
        a.recycle();

        GradientDrawable band = new GradientDrawable();
        band.setColor(shadowColor);
        band.setCornerRadius(radius + shadow);
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(Color.WHITE);
        panel.setCornerRadius(radius);
        LayerDrawable bg = new LayerDrawable(new Drawable[]{band, panel});
        bg.setLayerInset(1, shadow, shadow, shadow, shadow);
        setBackground(bg);
        setPadding(getPaddingLeft() + shadow, getPaddingTop() + shadow,
                getPaddingRight() + shadow, getPaddingBottom() + shadow);
    }
}
