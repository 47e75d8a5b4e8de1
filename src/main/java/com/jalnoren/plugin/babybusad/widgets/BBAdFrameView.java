/*
 * Inflates a frame layout and pins its close button to the bottom-right corner, sizing and spacing
 * it from App.get().adWidthUnit and passing clicks to the listener set through
 * setOnAdCloseListener. show, hide and isShowing switch the whole frame between VISIBLE and GONE.
 */
package com.jalnoren.plugin.babybusad.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.R;

/**
 * 点+框
 * 
 */
public class BBAdFrameView extends RelativeLayout {

	/** 关闭按钮 */
	private RelativeLayout mLayoutClose;
	/** 关闭按钮回调函数 */
	private IBBAd.OnAdCloseListener mOnAdCloseListener;
	private Activity act;

	public BBAdFrameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init( context, attrs, defStyle);
	}

	public BBAdFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init( context, attrs, -1);
	}

	public BBAdFrameView(Context context) {
		super(context);
		init(context, null, -1);
	}


	private void init(Context context, Object attrs, int defStyle) {
		// The constructor's Context must be an Activity; any other Context fails this cast with
		// ClassCastException before the layout is inflated.
		act = (Activity) context;
		LayoutInflater.from(context).inflate(R.layout.bb_bbad_frame_view, this);
		addCloseButton();
	}

	private void addCloseButton() {
		mLayoutClose = this.findViewById(R.id.bb_bbad_frame_view_close);
		// One ad width unit becomes every margin and ten units the side of the square button, so a
		// unit of 8 px gives an 80 × 80 px button inset 8 px from each edge.
		int marginLeft = App.get().adWidthUnit;
		int marginRight = marginLeft;
		int marginTop = marginLeft;
		int marginBottom = marginLeft;
		int width = App.get().adWidthUnit * 10;
		int height = width;
		RelativeLayout.LayoutParams paramsLayoutClose = new RelativeLayout.LayoutParams(width, height);
		paramsLayoutClose.leftMargin = marginLeft;
		paramsLayoutClose.rightMargin = marginRight;
		paramsLayoutClose.topMargin = marginTop;
		paramsLayoutClose.bottomMargin = marginBottom;
		// These two rules anchor the button to the bottom-right corner, so only the right and
		// bottom margins actually set its inset from that corner.
		paramsLayoutClose.addRule(ALIGN_PARENT_BOTTOM);
		paramsLayoutClose.addRule(ALIGN_PARENT_RIGHT);
		mLayoutClose.setLayoutParams(paramsLayoutClose);
		
		mLayoutClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A listener must already have been set through setOnAdCloseListener, because it
				// is called here without a null check.
				mOnAdCloseListener.onClose();
			}
		});
	}
	
	/**
	 * 设置关闭按钮的点击回调函数
	 * @param mOnAdCloseListener
	 */
	public void setOnAdCloseListener(IBBAd.OnAdCloseListener mOnAdCloseListener) {
		this.mOnAdCloseListener = mOnAdCloseListener;
	}

	public void show() {
		// Visibility is only changed when it differs; hide uses GONE, so a hidden frame takes up
		// no layout space.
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

}
