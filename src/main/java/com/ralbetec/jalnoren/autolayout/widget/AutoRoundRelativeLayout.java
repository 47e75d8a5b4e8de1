package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/** AutoRelativeLayout clipped to rounded corners (attribute al_radius, in design units). */
public class AutoRoundRelativeLayout extends AutoRelativeLayout {

    public AutoRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Round.apply(this, attrs);
    }
}
