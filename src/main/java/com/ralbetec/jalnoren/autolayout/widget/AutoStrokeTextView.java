package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * AutoTextView whose text has an outline drawn under it: al_strokeColor (white unless given) and
 * al_strokeWidth in design units (4 unless given; 0 draws none).
 */
public class AutoStrokeTextView extends AutoTextView {
    private final int strokeColor;
    private final float strokeWidth;

    public AutoStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoStrokeTextView);
        strokeColor = a.getColor(R.styleable.AutoStrokeTextView_al_strokeColor, Color.WHITE);
        strokeWidth = LayoutUtil.getUnitSize(a.getFloat(R.styleable.AutoStrokeTextView_al_strokeWidth, 4f));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && strokeWidth > 0) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft() - getScrollX(),
                    getExtendedPaddingTop() + verticalOffset(layout) - getScrollY());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        // The fill on top, in the text colour, which TextView sets again.
        super.onDraw(canvas);
    }

    /** Where TextView puts the text box for the vertical gravity. */
    private int verticalOffset(Layout layout) {
        int box = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int space = box - layout.getHeight();
        if (space <= 0) {
            return 0;
        }
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        return gravity == Gravity.BOTTOM ? space : gravity == Gravity.TOP ? 0 : space / 2;
    }
}
