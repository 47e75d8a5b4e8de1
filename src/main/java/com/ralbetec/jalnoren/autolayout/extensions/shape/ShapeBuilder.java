package com.ralbetec.jalnoren.autolayout.extensions.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.base.BBHelper;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * Builds a rounded-rectangle GradientDrawable: sizes in design units, colours as colour resources.
 */
public class ShapeBuilder {
    private float[] radii;
    private Integer solidRes;
    private float strokeWidth;
    private int strokeRes;
    private GradientDrawable.Orientation orientation;
    private int startRes;
    private int endRes;

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    public ShapeBuilder radius(float radius) {
        return radius(radius, radius, radius, radius);
    }

    /** Corner radii clockwise from the top left. */
    public ShapeBuilder radius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public ShapeBuilder solid(int colorRes) {
        solidRes = colorRes;
        return this;
    }

    public ShapeBuilder stroke(float width, int colorRes) {
        strokeWidth = width;
        strokeRes = colorRes;
        return this;
    }

    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int startColorRes, int endColorRes) {
        this.orientation = orientation;
        startRes = startColorRes;
        endRes = endColorRes;
        return this;
    }

    public GradientDrawable build() {
        return build(BBHelper.getAppContext());
    }

    /** Builds the drawable and makes it the view's background. */
    public GradientDrawable build(View view) {
        GradientDrawable drawable = build(view.getContext());
        view.setBackground(drawable);
        return drawable;
    }

    private GradientDrawable build(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        if (radii != null) {
            float[] px = new float[radii.length];
            for (int i = 0; i < px.length; i++) {
                px[i] = LayoutUtil.getUnitSize(radii[i]);
            }
            drawable.setCornerRadii(px);
        }
        if (orientation != null) {
            drawable.setOrientation(orientation);
            drawable.setColors(new int[]{ContextCompat.getColor(context, startRes),
                    ContextCompat.getColor(context, endRes)});
        } else if (solidRes != null) {
            drawable.setColor(ContextCompat.getColor(context, solidRes));
        }
        if (strokeWidth > 0) {
            drawable.setStroke(LayoutUtil.unit2Px(strokeWidth), ContextCompat.getColor(context, strokeRes));
        }
        return drawable;
    }
}
