package com.jalnoren.plugin.verify.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnoren.utils.BitmapUtil;

/**
 * One answer picture of the quiz. A tap picks it once: it gets a green frame when right, a red
 * one when wrong, and tells the SelectCallback.
 */
public class AnswerView extends ImageView implements View.OnClickListener {

    public interface SelectCallback {
        void selectRight(boolean isRight);
    }

    private boolean isRight;
    private boolean selected;
    private boolean clickEnabled = true;
    private SelectCallback selectCallback;
    private Bitmap bitmap;

    public AnswerView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setPadding(8, 8, 8, 8);
        setOnClickListener(this);
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setImageWithResource(int resId) {
        bitMapRecycle();
        setImageResource(resId);
    }

    /** Shows the picture file at path; listener hears when it cannot be read. */
    public void setImageWithPath(String path, VerifyActivity.ErrorListener listener) {
        Bitmap loaded = BitmapUtil.getBitmapFromPath(path);
        if (loaded == null) {
            if (listener != null) {
                listener.error();
            }
            return;
        }
        bitMapRecycle();
        bitmap = loaded;
        setImageBitmap(bitmap);
    }

    /** Clears the pick for a new question. */
    public void refreshAnswer() {
        selected = false;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        if (!clickEnabled || selected) {
            return;
        }
        selected = true;
        setBackgroundColor(isRight ? Color.parseColor("#3CB043") : Color.parseColor("#E53935"));
        if (selectCallback != null) {
            selectCallback.selectRight(isRight);
        }
    }

    public void bitMapRecycle() {
        if (bitmap != null) {
            setImageDrawable(null);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /** Drops the picture and takes the view out of its parent. */
    public void remove() {
        setImageDrawable(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
