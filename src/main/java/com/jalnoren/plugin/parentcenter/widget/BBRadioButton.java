package com.jalnoren.plugin.parentcenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** The parent center's own RadioButton, as its layouts declare it. */
public class BBRadioButton extends RadioButton {

    public BBRadioButton(Context context) {
        super(context);
    }

    public BBRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
