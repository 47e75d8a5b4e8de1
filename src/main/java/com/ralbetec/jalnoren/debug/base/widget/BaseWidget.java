package com.ralbetec.jalnoren.debug.base.widget;

/** A row of a debug page, shown with its title. */
public abstract class BaseWidget {

    private final String title;

    protected BaseWidget(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
