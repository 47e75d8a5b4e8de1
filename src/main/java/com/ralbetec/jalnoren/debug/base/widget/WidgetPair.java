package com.ralbetec.jalnoren.debug.base.widget;

/** A label and its value. */
public class WidgetPair extends BaseWidget {

    private final String value;

    public WidgetPair(String title, String value) {
        super(title);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
