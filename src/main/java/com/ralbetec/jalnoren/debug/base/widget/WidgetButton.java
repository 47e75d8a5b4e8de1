package com.ralbetec.jalnoren.debug.base.widget;

import android.view.View;

/** A button row that runs its listener when tapped. */
public class WidgetButton extends BaseWidget {

    private final View.OnClickListener listener;

    public WidgetButton(String title, View.OnClickListener listener) {
        super(title);
        this.listener = listener;
    }

    public void click(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
