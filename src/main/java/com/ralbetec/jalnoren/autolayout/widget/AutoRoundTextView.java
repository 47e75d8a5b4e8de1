package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.superdo.magina.autolayout.widget.AutoTextView;

/** AutoTextView clipped to rounded corners (attribute al_radius, in design units). */
public class AutoRoundTextView extends AutoTextView {

    public AutoRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Round.apply(this, attrs);
    }
}
