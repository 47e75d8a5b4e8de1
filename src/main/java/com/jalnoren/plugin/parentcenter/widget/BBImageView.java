package com.jalnoren.plugin.parentcenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The parent center's own ImageView, as its layouts declare it. */
public class BBImageView extends ImageView {

    public BBImageView(Context context) {
        super(context);
    }

    public BBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
