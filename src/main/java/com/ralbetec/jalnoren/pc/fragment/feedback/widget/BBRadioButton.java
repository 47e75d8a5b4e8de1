/*
 * A RadioButton whose left icon, text size, padding and height come from custom integer attributes
 * scaled by the AutoLayout unit size, and which can show two kinds of badge. initAttrs reads the
 * attributes at construction and again on refreshView, resolving drawables and a bitmap into
 * fields. showHint and hideHint swap a hint drawable in and out as the right compound drawable.
 * setShowMessage turns on a bitmap painted over the button in onDraw, sized by animScale from a
 * short ValueAnimator.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 带有消息提示的RadioButton
 */
public class BBRadioButton extends RadioButton {
    private Drawable leftDrawable;
    private Drawable hintDrawable;
    private Paint paint;
    private Rect dst;
    private Rect src;
    private Bitmap bmp;
    private boolean showHint;
    private boolean showMessage;
    /**
     * Scale factor for the message bitmap; 1 is full size, and startAnimator moves it between 0.5
     * and 1.3.
     */
    float animScale = 1.0f;

    /**
     * Size and padding values are in design units and are multiplied by AutoLayout.getUnitSize()
     * before use; scaledHeight is already in pixels, and the fields ending in Res hold resource
     * ids.
     */
    private int paddingLeft, paddingTop, paddingBottom, picLeftRes, textSize, picSize, rbHeight, scaledHeight, redHintRes, hintSize, rtIconRes;

    /**
     * Kept so refreshView can rerun initAttrs with the same attributes.
     */
    private AttributeSet attrs;

    private Context context;

    public BBRadioButton(Context context) {
        this(context, null);
    }

    public BBRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        float unitSize = AutoLayout.getUnitSize();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BBRadioButton);
        // Each default is the field's current value, so on a repeat run through refreshView an
        // absent attribute keeps what it had, and on the first run it is 0.
        picLeftRes = ta.getResourceId(R.styleable.BBRadioButton_picLeft, picLeftRes);
        textSize = ta.getInt(R.styleable.BBRadioButton_tSize, textSize);
        picSize = ta.getInt(R.styleable.BBRadioButton_picSize, picSize);
        rbHeight = ta.getInt(R.styleable.BBRadioButton_rbHeight, rbHeight);
        paddingLeft = ta.getInt(R.styleable.BBRadioButton_paddingleft, paddingLeft);
        paddingTop = ta.getInt(R.styleable.BBRadioButton_paddingtop, paddingTop);
        paddingBottom = ta.getInt(R.styleable.BBRadioButton_paddingbottom, paddingBottom);
        rtIconRes = ta.getResourceId(R.styleable.BBRadioButton_rtIcon, R.drawable.pc_icon_message);
        // For example, rbHeight 100 with a unit size of 1.5 gives 150 pixels; a value of 0 leaves
        // the measured height alone in onMeasure.
        scaledHeight = (int) (rbHeight * unitSize);

        // Without a picLeft attribute the id stays 0 and no left drawable is set.
        leftDrawable = picLeftRes != 0 ? ContextCompat.getDrawable(BBHelper.getApplication(), picLeftRes) : null;
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, (int) (picSize * unitSize), (int) (picSize * unitSize));
        }

        redHintRes = ta.getResourceId(R.styleable.BBRadioButton_redHint, redHintRes);
        hintSize = ta.getInt(R.styleable.BBRadioButton_hintSize, hintSize);
        ta.recycle();
        hintDrawable = redHintRes != 0 ? ContextCompat.getDrawable(BBHelper.getApplication(), redHintRes) : null;
        if (hintDrawable != null) {
            // The box spans from minus the scaled hintSize to a third of it on each axis: hintSize
            // 12 at unit size 1 gives (-12, -12, 4, 4), a 16-pixel square reaching up and left of
            // the drawable's origin.
            hintDrawable.setBounds(-(int) (hintSize * unitSize), -(int) (hintSize * unitSize), (int) (hintSize * unitSize) / 3, (int) (hintSize * unitSize) / 3);
        }
        setCompoundDrawables(leftDrawable, null, null, null);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * unitSize);
        setPadding((int) (paddingLeft * unitSize), (int) (paddingTop * unitSize), 0, (int) (paddingBottom * unitSize));

        bmp = BitmapFactory.decodeResource(getResources(), rtIconRes);
        paint = new Paint();
        src = new Rect();
        dst = new Rect();
    }

    public boolean getShowMessage() {
        return showMessage;
    }

    public void hideHint() {
        setCompoundDrawables(leftDrawable, null, null, null);
    }

    public boolean isShowHint() {
        return showHint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showMessage) {
            paint.setStyle(Paint.Style.FILL);
            src.set(0, 0, bmp.getWidth(), bmp.getHeight());
            // The bitmap is stretched into a box whose bottom-left corner stays at (80, 88) units
            // while width and height follow animScale; with unit size 1 and animScale 0.5 it
            // becomes (80, 63, 110, 88).
            int left = (int) (80 * AutoLayout.getUnitSize());
            int bottom = (int) (88 * AutoLayout.getUnitSize());
            int top = bottom - (int) (50 * AutoLayout.getUnitSize() * animScale);
            int right = left + (int) (60 * AutoLayout.getUnitSize() * animScale);
            dst.set(left, top, right, bottom);
            canvas.drawBitmap(bmp, src, dst, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height comes from rbHeight.
        if (scaledHeight > 0) {
            setMeasuredDimension(getMeasuredWidth(), scaledHeight);
        }
    }

    public void refreshView() {
        initAttrs(context, attrs);
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
        // The animation runs for both true and false; with false, onDraw paints nothing, so only
        // the redraws happen.
        startAnimator();
    }

    public void showHint() {
        setCompoundDrawables(leftDrawable, null, hintDrawable, null);
    }

    /**
     * 开启消息通知的动画
     */
    public void startAnimator() {
        // The scale dips to 0.5, overshoots to 1.3 and settles at 1 over 1000 ms; each frame
        // invalidates the view so onDraw picks up the new value.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f, 1.3f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animScale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });

        animator.setDuration(1000);
        animator.start();
    }
}
