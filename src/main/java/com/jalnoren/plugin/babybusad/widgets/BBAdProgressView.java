/*
 * Shows one line of text near the bottom-left of an inflated layout, either download progress as a
 * percentage or remaining video time in seconds. Margins and text size scale with
 * App.get().adWidthUnit, and show, hide and isShowing switch the view between VISIBLE and GONE.
 */
package com.jalnoren.plugin.babybusad.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.R;

/**
 * 进度条
 * 
 */
public class BBAdProgressView extends RelativeLayout {

	/** 文字提示 */
	private TextView mTextView;

	public BBAdProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public BBAdProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, -1);
	}

	public BBAdProgressView(Context context) {
		super(context);
		init(context, null, -1);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater.from(context).inflate(R.layout.bb_bbad_progressview, this);
		mTextView = findViewById(R.id.bb_bbad_progressview_text);
		// Integer arithmetic truncates: a unit of 12 gives a left margin of 84, a bottom margin of
		// 84 / 3 = 28 and a text size of 18, while a unit of 10 gives 70, 23 and 15.
		int marginLeft = App.get().adWidthUnit * 7;
		int marginBottom = App.get().adWidthUnit * 7 / 3;
		RelativeLayout.LayoutParams paramsTextView = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsTextView.leftMargin = marginLeft;
		paramsTextView.bottomMargin = marginBottom;
		paramsTextView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mTextView.setLayoutParams(paramsTextView);
		// With a single argument, setTextSize takes scaled pixels, so the final size also follows
		// the user's font scale.
		mTextView.setTextSize(App.get().adWidthUnit * 3 / 2);
	}

	public void show() {
		if (!isShowing()) {
			setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		if (isShowing()) {
			setVisibility(View.GONE);
		}
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}

	/**
	 * 刷新下载进度条
	 */
	public void updateLoadingProgress(int progress) {
		// Produces text like "<loading label> 42%", with the label taken from string resources.
		mTextView.setText(getContext().getString(R.string.bb_bbad_progressview_loading) + " " + progress + "%");
	}
	
	/**
	 * 刷新视频播放的时间
	 */
	public void updateVideoCountDown(int lessTime) {
		// Writes to the same TextView as the progress text, so whichever call came last is shown,
		// for example "<video label> 7s".
		mTextView.setText(getContext().getString(R.string.bb_bbad_progressview_video) + " " + lessTime + "s");
	}

}
