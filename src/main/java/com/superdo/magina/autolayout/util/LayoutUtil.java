package com.superdo.magina.autolayout.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superdo.magina.autolayout.AutoLayout;

/**
 * Sizes views in design units (see AutoLayout). In the adapterView calls a width or height of 0
 * keeps the current one, and the margins are always written.
 */
public class LayoutUtil {

    public static int float2Int(float value) {
        return Math.round(value);
    }

    public static float getUnitSize(float units) {
        return units * AutoLayout.getUnitSize();
    }

    public static float getUnitSize(int units) {
        return getUnitSize((float) units);
    }

    public static int unit2Px(float units) {
        return float2Int(getUnitSize(units));
    }

    public static void adapterView4RL(View view, float width, float height) {
        adapterView4RL(view, width, height, 0, 0, 0, 0);
    }

    public static void adapterView4RL(View view, float width, float height,
                                      float left, float top, float right, float bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        apply(view, params != null ? params : new RelativeLayout.LayoutParams(0, 0),
                width, height, left, top, right, bottom);
    }

    public static void adapterView4LL(View view, float width, float height) {
        adapterView4LL(view, width, height, 0, 0, 0, 0);
    }

    public static void adapterView4LL(View view, float width, float height,
                                      float left, float top, float right, float bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        apply(view, params != null ? params : new LinearLayout.LayoutParams(0, 0),
                width, height, left, top, right, bottom);
    }

    public static void adapterTextSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getUnitSize(size));
    }

    public static void setViewPadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(unit2Px(left), unit2Px(top), unit2Px(right), unit2Px(bottom));
    }

    private static void apply(View view, ViewGroup.LayoutParams params, float width, float height,
                              float left, float top, float right, float bottom) {
        if (width != 0) {
            params.width = unit2Px(width);
        }
        if (height != 0) {
            params.height = unit2Px(height);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(
                    unit2Px(left), unit2Px(top), unit2Px(right), unit2Px(bottom));
        }
        view.setLayoutParams(params);
    }
}
