package com.ralbetec.jalnoren.autolayout.widget;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * Clips a view to a rounded rectangle: the radius is al_radius in design units, or half the
 * shorter side (a pill or a circle) when the attribute is not given.
 */
final class Round extends ViewOutlineProvider {
    private final float radiusUnits;

    private Round(float radiusUnits) {
        this.radiusUnits = radiusUnits;
    }

    static void apply(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AutoRound);
        float radius = a.getFloat(R.styleable.AutoRound_al_radius, -1f);
        a.recycle();
        view.setOutlineProvider(new Round(radius));
        view.setClipToOutline(true);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = view.getWidth();
        int h = view.getHeight();
        float r = radiusUnits >= 0 ? LayoutUtil.getUnitSize(radiusUnits) : Math.min(w, h) / 2f;
        outline.setRoundRect(0, 0, w, h, r);
    }
}
