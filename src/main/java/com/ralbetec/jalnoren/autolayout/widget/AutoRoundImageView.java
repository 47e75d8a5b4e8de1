package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView clipped to rounded corners (attribute al_radius, in design units). */
public class AutoRoundImageView extends ImageView {

    public AutoRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Round.apply(this, attrs);
    }
}
