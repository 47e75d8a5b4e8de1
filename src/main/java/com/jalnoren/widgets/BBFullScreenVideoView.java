package com.jalnoren.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A BBVideoView that fills all the room its parent gives it, stretching the video; with
 * setExtra(true) it keeps the video's aspect ratio instead (VideoView's own sizing).
 */
public class BBFullScreenVideoView extends BBVideoView {
    private boolean extra;

    public BBFullScreenVideoView(Context context) {
        super(context);
    }

    public BBFullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBFullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExtra(boolean extra) {
        this.extra = extra;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (extra) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
