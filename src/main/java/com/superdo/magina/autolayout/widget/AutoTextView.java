package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * TextView whose px paddings and text size from XML are design units, scaled to the screen by
 * AutoLayout.
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoAttrs.read(context, attrs).applyTo(this);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutoAttrs.read(context, attrs).applyTo(this);
    }

    /** Text size in design units. */
    public void setUnitTextSize(float units) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutUtil.getUnitSize(units));
    }

    /** Line spacing: the extra space in design units, and the multiplier. */
    public void setAutoLineSpacing(float add, float mult) {
        setLineSpacing(LayoutUtil.getUnitSize(add), mult);
    }
}
