package com.jalnoren.plugin.admanager.util;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Where the page banner sits in the activity's content: bottom centre on phones, bottom right on
 * tablets and in landscape, with a wrap-content size (the layout holds the 320x50 dp box).
 */
public class BannerLayoutUtil {

    public static final int PHONE_LAYOUT = 1;
    public static final int TABLET_LAYOUT = 2;

    public static ViewGroup.LayoutParams getLayoutParams(int layoutType) {
        int gravity = layoutType == PHONE_LAYOUT
                ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                : Gravity.BOTTOM | Gravity.RIGHT;
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }
}
