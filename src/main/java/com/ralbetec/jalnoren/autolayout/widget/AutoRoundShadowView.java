package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/** AutoShadowView with rounded corners: 30 design units unless al_radius says otherwise. */
public class AutoRoundShadowView extends AutoShadowView {

    public AutoRoundShadowView(Context context, AttributeSet attrs) {
        super(context, attrs, 30f);
    }
}
