package com.ralbetec.jalnoren.debug.base.widget;

/** An on/off row that tells its listener each change. */
public class WidgetSwitch extends BaseWidget {

    /** Told the new state of the switch. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final OnCheckedChangeListener listener;
    private boolean checked;

    public WidgetSwitch(String title, OnCheckedChangeListener listener) {
        super(title);
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }
}
