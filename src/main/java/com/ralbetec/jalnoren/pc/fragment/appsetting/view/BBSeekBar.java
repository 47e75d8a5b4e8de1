/*
 * Draws a stepped slider: a rounded track with one dot and one text label per step, painted before
 * the standard seek bar drawing on every onDraw. setStr supplies the labels and sets max to one
 * less than their count, so each integer progress value selects one label. drawTrack fills the
 * track up to the selected dot and colours earlier, current and later dots differently. Sizes are
 * stored in layout units and multiplied by AutoLayout.getUnitSize() at draw time, and a click
 * sound plays when a touch is released.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * 自定义seekbar
 */
public class BBSeekBar extends AppCompatSeekBar {
    /**
     * Geometry constants are in layout units, not pixels; drawTrack scales each one by
     * AutoLayout.getUnitSize().
     */
    private static final int trackTop = 14 ;
    private static final int trackHeight = 54;
    private static final int trackPadding = 24;
    private static final int trackCornerRadius = 25;

    private static final int smallDotRadius = 17;
    private static final int dotCenterY = 43;
    private static final int selectedDotCenterY = 40;

    private static final int labelY = 90;
    private static final int labelTextSize = 40;

    private static final int trackColor = 0xfff5f5f5;
    private static final int progressColor = 0xff86d1ff;
    private static final int passedDotColor = 0xff56b3ed;
    private static final int selectedDotColor = 0xff5ac2f2;
    private static final int thumbColor = 0xffc6edff;

    private final Paint trackPaint = new Paint();
    private final TextPaint labelPaint = new TextPaint();
    /**
     * labels must hold segmentCount + 1 entries because drawTrack reads labels[0] through
     * labels[segmentCount]; setStr keeps the two in step and has to run before the first draw.
     */
    private String[] labels = new String[]{};
    private int segmentCount = 4;
    private float leftPadding;
    private float rightPadding;

    public BBSeekBar(Context context) {
        this(context, null, 0);
    }

    public BBSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BBSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BBSeekBar);
            leftPadding=typedArray.getInt(R.styleable.BBSeekBar_paddingLeft,0);
            rightPadding=typedArray.getInt(R.styleable.BBSeekBar_paddingRight,0);
            typedArray.recycle();
        }

        trackPaint.setAntiAlias(true);
        labelPaint.setAntiAlias(true);
    }

    private void drawTrack(Canvas canvas) {
        int progress = getProgress();
        float width = getWidth();
        float offsetX = leftPadding* AutoLayout.getUnitSize();
        float trackLeft = 0+offsetX;
        float trackRight = width - rightPadding*AutoLayout.getUnitSize();
        float dotPadding = 60*AutoLayout.getUnitSize();
        // Dots sit dotPadding in from each track end, with the space between them split evenly;
        // with unit size 1, width 1000 and no insets, dotPadding is 60 and segmentLen is (1000 -
        // 120) / 4 = 220, so dot i is at x = 60 + 220 * i.
        float segmentLen = (trackRight - trackLeft - dotPadding * 2) / segmentCount;
        float progressLeft = trackLeft + dotPadding;
        float progressRight = progressLeft +  progress * segmentLen;
        // At the last step the fill also covers the right-hand dotPadding, so progress 4 in that
        // example ends at 60 + 880 + 60 = 1000, the track's right edge.
        if (progress == segmentCount) {
            progressRight += dotPadding;
        }
        float progressPadding = 2* AutoLayout.getUnitSize();
        float top = trackTop*AutoLayout.getUnitSize();
        float bottom = trackHeight* AutoLayout.getUnitSize()+ top;
        float _trackCornerRadius=trackCornerRadius*AutoLayout.getUnitSize();

        // 画整个track
        trackPaint.setColor(trackColor);
        canvas.drawRoundRect(new RectF(trackLeft, top, trackRight, bottom), _trackCornerRadius, _trackCornerRadius, trackPaint);
        // 画选中部分track
        trackPaint.setColor(progressColor);
        // The fill is inset by progressPadding on every side so a rim of track colour shows around
        // it.
        canvas.drawRoundRect(new RectF(trackLeft + progressPadding, top + progressPadding, progressRight - progressPadding, bottom - progressPadding),
                _trackCornerRadius, _trackCornerRadius - progressPadding, trackPaint);

        float _smallDotRadius=smallDotRadius*AutoLayout.getUnitSize();
        float _dotCenterY=(dotCenterY-2)*AutoLayout.getUnitSize();//41
        int _selectedDotCenterY=(int)(selectedDotCenterY*AutoLayout.getUnitSize());//40
        float _labelY=labelY*AutoLayout.getUnitSize();//90
        float _labelTextSize=labelTextSize*AutoLayout.getUnitSize();//40
        int maxLabelWidth =LayoutUtil.unit2Px(246f);
        // labels

        for (int i = 0; i <= segmentCount; i++) {
            labelPaint.setTextSize(_labelTextSize);
            if (progress != i) {
                labelPaint.setColor(0xffc0c0c0);
                labelPaint.setFakeBoldText(false);
            } else {
                labelPaint.setColor(getResources().getColor(R.color.pc_blue_color));
                labelPaint.setFakeBoldText(true);
            }
            String label = labels[i];
            // Width is the measured text width capped at maxLabelWidth; longer text wraps inside
            // the StaticLayout instead of widening it.
            int labelWidth = Math.min(LayoutUtil.float2Int(labelPaint.measureText(label, 0, label.length())), maxLabelWidth);
            float labelX = trackLeft + dotPadding + i * segmentLen - labelWidth / 2.0f;
            // Labels are centred on their dot but pushed left when they would run past the view's
            // right edge.
            if (labelX + labelWidth > width) {
                labelX = width - labelWidth;
            }
            canvas.save();
            canvas.translate(labelX, _labelY);
            StaticLayout staticLayout = new StaticLayout(labels[i], labelPaint, labelWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            staticLayout.draw(canvas);
            canvas.restore();

            float dotCenterX = trackLeft + dotPadding + i * segmentLen;
            if (i == progress) { // 选中的点
                trackPaint.setColor(thumbColor);
                // The halo's radius is its centre y minus progressPadding, so its top sits
                // progressPadding below the view top; with unit size 1 that is centre 40 and
                // radius 38.
                canvas.drawCircle(dotCenterX, _selectedDotCenterY, _selectedDotCenterY - progressPadding, trackPaint);
                trackPaint.setColor(selectedDotColor);
                canvas.drawCircle(dotCenterX, _dotCenterY, _smallDotRadius, trackPaint);
            } else if (i < progress) { // 选中部分之前的点
                trackPaint.setColor(passedDotColor);
                canvas.drawCircle(dotCenterX, _dotCenterY, _smallDotRadius, trackPaint);
            } else {
                // Steps not yet reached are drawn as a ring: a track-coloured disc covered by a
                // white disc smaller by progressPadding.
                trackPaint.setColor(trackColor);
                canvas.drawCircle(dotCenterX, _dotCenterY, _smallDotRadius, trackPaint);
                trackPaint.setColor(0xffffffff);
                canvas.drawCircle(dotCenterX, _dotCenterY, _smallDotRadius - progressPadding, trackPaint);
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the custom track first lets the superclass paint its own drawables over it.
        drawTrack(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            // The sound plays only on release, and the event still goes to the superclass so
            // dragging and progress updates work as usual.
            BBSoundUtil.get().playClickSound();
        }
        return super.onTouchEvent(event);
    }

    public void setStr(String[] labels) {
        this.labels = labels;
        // Five labels give max 4: four segments and progress values 0 to 4.
        segmentCount= labels!=null?labels.length-1:0;
        setMax(segmentCount);
    }
}
