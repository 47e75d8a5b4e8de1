package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/** AutoLinearLayout clipped to rounded corners (attribute al_radius, in design units). */
public class AutoRoundLinearLayout extends AutoLinearLayout {

    public AutoRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Round.apply(this, attrs);
    }
}
