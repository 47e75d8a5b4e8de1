/*
 * Resizes, positions, pads and sets text sizes of views using design values multiplied by the
 * AutoLayout unit size and truncated to whole pixels. For each parent kind (frame, linear,
 * relative, grid) one apply method reads the view's current layout params, writes in the scaled
 * size and margins, and sets them back. The size-only and margins-only helpers delegate to it with
 * zeros for the parts they leave out. The text helpers convert sizes through the library's own
 * LayoutUtil and apply them as raw pixels.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.common;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.superdo.magina.autolayout.AutoLayout;

/**
 * <p>
 * PC模块布局设置工具
 */
@SuppressWarnings("deprecation")
@Deprecated
public class LayoutUtil {

    //region Frame
    public static void setFrameSize(View view, float width, float height) {
        // Zero margins are passed on, so any margins the view already had are replaced with zero
        // rather than kept.
        applyFrameLayoutParams(view, width, height, 0, 0, 0, 0);
    }

    public static void setFrameMargins(View view, float left, float top, float right, float bottom) {
        // Zero width and height leave the current size as it was, because the apply method skips
        // any dimension whose value is zero.
        applyFrameLayoutParams(view, 0, 0, left, top, right, bottom);
    }

    public static void applyFrameLayoutParams(View view, float width, float height, float left, float top, float right, float bottom) {
        // The cast requires the view's params to be FrameLayout params or absent; params of any
        // other class raise ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // A view with no params yet starts at zero by zero, so a dimension passed as zero stays
        // zero pixels.
        if (params == null)
            params = new FrameLayout.LayoutParams(0, 0);

        float unit = AutoLayout.getUnitSize();
        // Zero means keep the current value. With a unit of 1.5, width 100 becomes 150 px, while
        // width 0 leaves params.width untouched. The int cast truncates, so 3 × 0.5 = 1.5 becomes
        // 1.
        if (width != 0)
            params.width = (int) (width * unit);
        if (height != 0)
            params.height = (int) (height * unit);
        // Margins are always written, unlike width and height, so every call replaces all four
        // margins.
        params.setMargins((int) (left * unit), (int) (top * unit), (int) (right * unit), (int) (bottom * unit));

        // Setting the params back makes the view request a new layout, so the new size and margins
        // take effect.
        view.setLayoutParams(params);
    }
    //endregion


    //region Padding
    public static void setPadding(View view, float left, float top, float right, float bottom) {
        float unit = AutoLayout.getUnitSize();
        view.setPadding((int) (left * unit), (int) (top * unit), (int) (right * unit), (int) (bottom * unit));
    }
    //endregion


    //region Linear
    public static void applyLinearLayoutParams(View view, float width, float height, float left, float top, float right, float bottom) {
        // Same rule as the frame version: the params must be LinearLayout params or absent, or the
        // cast throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (params == null)
            params = new LinearLayout.LayoutParams(0, 0);

        float unit = AutoLayout.getUnitSize();
        if (width != 0)
            params.width = (int) (width * unit);
        if (height != 0)
            params.height = (int) (height * unit);
        params.setMargins((int) (left * unit), (int) (top * unit), (int) (right * unit), (int) (bottom * unit));

        view.setLayoutParams(params);
    }

    public static void setLinearSize(View view, float width, float height) {
        applyLinearLayoutParams(view, width, height, 0, 0, 0, 0);
    }

    public static void setLinearMargins(View view, float left, float top, float right, float bottom) {
        applyLinearLayoutParams(view, 0, 0, left, top, right, bottom);
    }
    //endregion


    //region Relative
    public static void applyRelativeLayoutParams(View view, float width, float height, float left, float top, float right, float bottom) {
        // The params must be RelativeLayout params or absent. Only size and margins are set;
        // layout rules already on existing params are left in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (params == null)
            params = new RelativeLayout.LayoutParams(0, 0);

        float unit = AutoLayout.getUnitSize();
        if (width != 0)
            params.width = (int) (width * unit);
        if (height != 0)
            params.height = (int) (height * unit);
        params.setMargins((int) (left * unit), (int) (top * unit), (int) (right * unit), (int) (bottom * unit));

        view.setLayoutParams(params);
    }

    public static void setRelativeSize(View view, float width, float height) {
        applyRelativeLayoutParams(view, width, height, 0, 0, 0, 0);
    }

    public static void setRelativeMargins(View view, float left, float top, float right, float bottom) {
        applyRelativeLayoutParams(view, 0, 0, left, top, right, bottom);
    }
    //endregion


    //region Grid
    public static void applyGridLayoutParams(View view, float width, float height, float left, float top, float right, float bottom) {
        // The params must be GridLayoutManager params, as on an item laid out by that RecyclerView
        // manager, or absent.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params == null)
            params = new GridLayoutManager.LayoutParams(0, 0);

        float unit = AutoLayout.getUnitSize();
        if (width != 0)
            params.width = (int) (width * unit);
        if (height != 0)
            params.height = (int) (height * unit);
        params.setMargins((int) (left * unit), (int) (top * unit), (int) (right * unit), (int) (bottom * unit));

        view.setLayoutParams(params);
    }
    //endregion


    //region Text
    public static void setTextSize(TextView view, int size) {
        // The library converts the design size, and COMPLEX_UNIT_PX stops TextView from scaling
        // the result again by density or font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.superdo.magina.autolayout.util.LayoutUtil.getUnitSize(size));
    }

    public static void setTextSizeOnly(TextView view, int size) {
        // A line spacing of zero skips the spacing call, so the view keeps whatever spacing it
        // already had.
        setTextSizeAndLineSpacing(view, size, 0);
    }

    public static void setTextSizeAndLineSpacing(TextView view, int size, int lineSpaceExtra) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.superdo.magina.autolayout.util.LayoutUtil.getUnitSize(size));
        // The scaled extra is added with a multiplier of 1.0, so only the added pixels change the
        // line height.
        if (lineSpaceExtra != 0)
            view.setLineSpacing(com.superdo.magina.autolayout.util.LayoutUtil.getUnitSize(lineSpaceExtra), 1.0f);
    }
    //endregion
}
