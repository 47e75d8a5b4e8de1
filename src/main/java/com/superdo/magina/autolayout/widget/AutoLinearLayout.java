package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout whose px sizes, margins, paddings and text sizes from XML (its own and its
 * children's) are design units, scaled to the screen by AutoLayout.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoAttrs.read(context, attrs).applyTo(this);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutoAttrs.read(context, attrs).applyTo(this);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return AutoAttrs.fromXml(getContext(), attrs, super.generateLayoutParams(attrs));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AutoAttrs.onAdd(child, params);
        super.addView(child, index, params);
    }
}
