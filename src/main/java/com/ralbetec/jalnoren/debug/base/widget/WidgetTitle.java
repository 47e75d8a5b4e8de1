package com.ralbetec.jalnoren.debug.base.widget;

/** A heading row of a debug page. */
public class WidgetTitle extends BaseWidget {

    public WidgetTitle(String title) {
        super(title);
    }
}
