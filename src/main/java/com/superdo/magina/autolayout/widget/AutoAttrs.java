package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The px values of a view's XML attributes, read as design units and scaled to the screen: the
 * size and margins go into the layout params, the paddings and the text size onto the view.
 * Values given in dp, sp or as match_parent / wrap_content stay as Android reads them.
 */
final class AutoAttrs {
    private static final int[] ATTRS = {
            android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop, android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom, android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd, android.R.attr.layout_marginHorizontal,
            android.R.attr.layout_marginVertical,
            android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
            android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.paddingStart, android.R.attr.paddingEnd,
            android.R.attr.paddingHorizontal, android.R.attr.paddingVertical,
            android.R.attr.textSize,
    };
    /** obtainStyledAttributes wants the ids sorted. */
    private static final int[] SORTED = ATTRS.clone();

    static {
        Arrays.sort(SORTED);
    }

    private static final int WIDTH = 0, HEIGHT = 1, MARGIN = 2, M_LEFT = 3, M_TOP = 4,
            M_RIGHT = 5, M_BOTTOM = 6, M_START = 7, M_END = 8, M_HOR = 9, M_VER = 10,
            PADDING = 11, P_LEFT = 12, P_TOP = 13, P_RIGHT = 14, P_BOTTOM = 15, P_START = 16,
            P_END = 17, P_HOR = 18, P_VER = 19, TEXT_SIZE = 20;

    /** Scaled px per attribute (index into ATTRS), or NaN where the attribute is not in px. */
    private final float[] px = new float[ATTRS.length];

    private AutoAttrs(Context context, AttributeSet attrs) {
        Arrays.fill(px, Float.NaN);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, SORTED);
        TypedValue value = new TypedValue();
        for (int i = 0; i < ATTRS.length; i++) {
            int index = Arrays.binarySearch(SORTED, ATTRS[i]);
            if (a.getValue(index, value) && value.type == TypedValue.TYPE_DIMENSION
                    && value.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX) {
                px[i] = LayoutUtil.getUnitSize(TypedValue.complexToFloat(value.data));
            }
        }
        a.recycle();
    }

    static AutoAttrs read(Context context, AttributeSet attrs) {
        return new AutoAttrs(context, attrs);
    }

    private boolean has(int i) {
        return !Float.isNaN(px[i]);
    }

    /** The first attribute given in px among these, the most general first; -1 if none. */
    private int first(int... indexes) {
        for (int i : indexes) {
            if (has(i)) {
                return i;
            }
        }
        return -1;
    }

    /** The rounded px value of the attribute at index, or def when there is none. */
    private int get(int index, int def) {
        return index < 0 ? def : LayoutUtil.float2Int(px[index]);
    }

    /** Scales the size and margins of params that were read from the same attributes. */
    <P extends ViewGroup.LayoutParams> P scale(P params) {
        params.width = get(first(WIDTH), params.width);
        params.height = get(first(HEIGHT), params.height);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
            mp.setMargins(get(first(MARGIN, M_HOR, M_LEFT), mp.leftMargin),
                    get(first(MARGIN, M_VER, M_TOP), mp.topMargin),
                    get(first(MARGIN, M_HOR, M_RIGHT), mp.rightMargin),
                    get(first(MARGIN, M_VER, M_BOTTOM), mp.bottomMargin));
            int start = first(MARGIN, M_HOR, M_START);
            int end = first(MARGIN, M_HOR, M_END);
            if (start >= 0) {
                mp.setMarginStart(get(start, 0));
            }
            if (end >= 0) {
                mp.setMarginEnd(get(end, 0));
            }
        }
        return params;
    }

    /** Scales the view's own paddings and, for a TextView, its text size. */
    void applyTo(View view) {
        int left = first(PADDING, P_HOR, P_START, P_LEFT);
        int top = first(PADDING, P_VER, P_TOP);
        int right = first(PADDING, P_HOR, P_END, P_RIGHT);
        int bottom = first(PADDING, P_VER, P_BOTTOM);
        if (left >= 0 || top >= 0 || right >= 0 || bottom >= 0) {
            view.setPadding(get(left, view.getPaddingLeft()), get(top, view.getPaddingTop()),
                    get(right, view.getPaddingRight()), get(bottom, view.getPaddingBottom()));
        }
        if (has(TEXT_SIZE) && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, px[TEXT_SIZE]);
        }
    }

    /** Attributes read for layout params that are not added to their parent yet. */
    private static final Map<ViewGroup.LayoutParams, AutoAttrs> PENDING =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** For generateLayoutParams(AttributeSet): scales params and keeps the rest for addView. */
    static <P extends ViewGroup.LayoutParams> P fromXml(Context context, AttributeSet attrs, P params) {
        AutoAttrs a = read(context, attrs);
        PENDING.put(a.scale(params), a);
        return params;
    }

    /** For addView: scales the paddings and text size of a child inflated with these params. */
    static void onAdd(View child, ViewGroup.LayoutParams params) {
        AutoAttrs a = params == null ? null : PENDING.remove(params);
        if (a != null && !scalesItself(child)) {
            a.applyTo(child);
        }
    }

    /** Views of this library scale their own attributes when they are made. */
    static boolean scalesItself(View view) {
        return view instanceof AutoTextView || view instanceof AutoEditText
                || view instanceof AutoLinearLayout || view instanceof AutoRelativeLayout
                || view instanceof AutoFrameLayout;
    }
}
