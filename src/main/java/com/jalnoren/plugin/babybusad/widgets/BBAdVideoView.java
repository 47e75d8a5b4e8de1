/*
 * Plays a downloaded ad video full screen, reports playback time once a second, opens the ad URL
 * on a touch and notifies a listener when the player finishes. Callers set the ad data and
 * listeners, then setVideoPath, then videoStart; onResume, onPause and onDestory follow the host's
 * lifecycle and keep the position in mVideoCurrentPosition. Countdown ticks run on a Timer and
 * reach the listener through mCountDownHandler. The Context must be an Activity for the reflective
 * call in onActivityResult.
 */
package com.jalnoren.plugin.babybusad.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.widgets.BBFullScreenVideoView;
import com.jalnoren.widgets.BBVideoView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频浏览页面
 * 
 */
public class BBAdVideoView extends RelativeLayout implements BBVideoView.PlayerViewCallback {
	
	private BBFullScreenVideoView mBBVideoView;

	/**
	 * Request code passed to ApkUtil.openBrowser; onActivityResult acts only on this code.
	 */
	private final int RC_OPEN_BROWSER = 1;  
	private final int RC_OPEN_JALNOREN_BROWSER = 2;
	
	private int opentype;
	private String mVideoPath;;
	private String adIdFolder;
	private String timeStamp;
	private String openurl;
	private String exprosureurl;
	private String adID;
	
	private long totalTime;    //总时间
	private long currentTime;//当前时间
	private Timer countDownTimer;
	
	private IBBAd.OnVideoCountDownListener mOnVideoCountDownListener;
	private IBBAd.OnVideoPlaySuccessListener mOnVideoPlaySuccessListener;
	private IBBAd.OnVideoPlayErrorListener mOnVideoPlayErrorListener;
	
	
	/**
	 * Bound to the constructing thread's looper, so each Timer tick calls the countdown listener
	 * there. That listener must be set before the video is prepared.
	 */
	private Handler mCountDownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mOnVideoCountDownListener.countDown(totalTime, currentTime);
		}
	};

	public BBAdVideoView(Context context) {
		super(context);
		init(context, null, -1);
	}

	public BBAdVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, -1);
	}

	public BBAdVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater.from(context).inflate(R.layout.bb_bbad_video_view, this);
		
		mBBVideoView = findViewById(R.id.bb_bbad_video_view_bbvideoview);

		// 设置关闭弹框
		mBBVideoView.setExtra(false);

		// 设置播放回调函数
		mBBVideoView.setPlayerViewCallback(this);
	}

	/**
	 * 设置广告ID
	 * @param adID
	 */
	public void setAdID(String adID) {
		this.adID = adID;
	}

	/**
	 * 设置广告的曝光地址
	 * @param exprosureurl
	 */
	public void setExprosureUrl(String exprosureurl) {
		this.exprosureurl = exprosureurl;
	}

	/**
	 * 设置广告点击的打开地址
	 * @param openurl 点击广告之后打开的地址
	 */
	public void setOpenUrl(String openurl) {
		this.openurl = openurl;
	}

	/**
	 * 设置广告打开的类型
	 * @param opentype
	 */
	public void setOpenType(int opentype) {
		this.opentype = opentype;
	}

	/**
	 * 设置视频广告的ID文件夹和时间戳属性
	 * @param adIdFodler 广告文件夹名称
	 * @param timestamp 时间戳
	 */
	public void setAdIdFolderAndStamp(String adIdFodler, String timestamp) {
		this.adIdFolder = adIdFodler;
		this.timeStamp = timestamp;
	}

	public void setVideoPath(String mVideoPath) {
		this.mVideoPath = mVideoPath;
		// Only hands the path to the player; playback does not begin until videoStart.
		mBBVideoView.setVideoPath(mVideoPath);
	}

	public void setOnVideoCountDownListener(IBBAd.OnVideoCountDownListener mOnVideoCountDownListener) {
		this.mOnVideoCountDownListener = mOnVideoCountDownListener;
	}

	public void setOnVideoPlaySuccessListener(IBBAd.OnVideoPlaySuccessListener mOnVideoPlaySuccessListener) {
		this.mOnVideoPlaySuccessListener = mOnVideoPlaySuccessListener;
	}

	public void setOnVideoPlayErrorListener(IBBAd.OnVideoPlayErrorListener mOnVideoPlayErrorListener) {
		this.mOnVideoPlayErrorListener = mOnVideoPlayErrorListener;
	}

	public void onResume() {
		// Coming back from the browser allows a touch to open the URL again.
		openBrowserFlag = false;
		// After the video has finished nothing is restarted; otherwise playback resumes from the
		// position saved in onPause.
		if (!videoPlayIsSuccess) {
			show();
			mBBVideoView.seekTo(mVideoCurrentPosition);
			mBBVideoView.start();
		}
	}

	public void onPause() {
		if (!videoPlayIsSuccess) {
			// Saves the position for onResume and cancels the countdown Timer.
			mVideoCurrentPosition = mBBVideoView.getCurrentPosition();
			mBBVideoView.pause();
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		}
	}

	public void onDestory() {
		mBBVideoView.clearFocus();
		mBBVideoView.clearAnimation();
		mBBVideoView.stopPlayback();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		mVideoCurrentPosition = 0;
	}
	
	
	
	private int mVideoCurrentPosition;
	/** 视频播放是否成功 */
	private boolean videoPlayIsSuccess;
    /** 是否跳转到浏览器里面，跳转到浏览器里面之后，在onTouch方法中不处理 */
	private boolean openBrowserFlag;

	/**
	 * 初始broswer中返回的值在这边处理
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only returns carrying RC_OPEN_BROWSER are handled. The host Activity's
		// onResumeByOtherActivity is called by reflection, and any failure, such as a missing
		// method, is only printed.
		if (requestCode == RC_OPEN_BROWSER) {
			try {
				ReflectUtil.invokeMethod(((Activity) getContext()), "onResumeByOtherActivity");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 视频开始播放
	 */
	public void videoStart() {
		show();
		videoPlayIsSuccess = false;
		// Rewinds the video and clears the finished flag so that a replay counts down again.
		mBBVideoView.seekTo(0);
		
		mBBVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Each time the player is prepared before finishing, a new Timer starts and ticks
				// once a second from that MediaPlayer.
				if (!videoPlayIsSuccess) {
					countDownTimer = new Timer();
					countDownTimer.schedule(new CountDownTimerTask(mp), 0, 1000);
				}
			}
		});
		
		mBBVideoView.start();
	}
	
	private void openBrowser(String url) {
		// Sends a click analytics event carrying the ad id before the browser is opened.
		BBUmengAnalytics.get().sendEvent("e87ac27e64644f7da889edbef41d369c", adID);
		ApkUtil.openBrowser(url, RC_OPEN_BROWSER);
	}
	
	/**
	 * 点击视频就跳转到浏览器里面
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Opens the URL only while the view is visible, after 100 ms of playback and when it has
		// not yet been opened during this visit; every touch is consumed either way.
		if (!openBrowserFlag && isShowing() && mBBVideoView.getCurrentPosition() > 100) {
			openBrowserFlag = true;
			openBrowser(openurl);
		}
		return true;
	}
	
	/**
	 * 显示视图
	 */
	public void show() {
		if (!isShowing()) {
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏视图
	 */
	public void hide() {
		if (isShowing()) {
			setVisibility(View.GONE);
		}
	}

	/**
	 * 判断是否展示
	 * @return
	 */
	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}


	@Override
	public void onPlayFinish() {
		videoPlayIsSuccess = true;
		mOnVideoPlaySuccessListener.onSuccess(adIdFolder, timeStamp);
		
	}
	/**
	 * 考虑到视频需要播放的场景，在播放的时候需要考虑到开启自动倒计时
	 */
	private class CountDownTimerTask extends TimerTask {
		
		private MediaPlayer mp;
		
		private boolean sendEventUmengFlag = false;
		
		public CountDownTimerTask(MediaPlayer mp) {
			this.mp = mp;
		}
		@Override
		public void run() {
			try {
				// Runs on the Timer thread. lessTime counts whole seconds left, truncated: 30000
				// ms total at 27500 ms played gives 2.
				totalTime = mp.getDuration();
				currentTime = mp.getCurrentPosition();
				// Sends the watched event once per task, as soon as more than 5 whole seconds have
				// played, that is, from 6000 ms.
				if(!sendEventUmengFlag && (currentTime / 1000) > 5) {
					sendEventUmengFlag = true;
					BBUmengAnalytics.get().sendEvent("9ce08a6bd96f452d891ea4d434f1d73d", adID);
				}
				int lessTime = (int) ((totalTime - currentTime) / 1000);
				sendCountDownMessage();
				// At zero whole seconds left, the final tick has already been posted; the task
				// then cancels its Timer, sends the end event and stops the player.
				if(lessTime == 0) {
					sendEventUmengFlag = false;
					if (countDownTimer != null) {
						countDownTimer.cancel();
					}
					BBUmengAnalytics.get().sendEvent("f3bd31b004f842928a448045f89d8dfc", adID);
					mBBVideoView.clearFocus();
					mBBVideoView.stopPlayback();
					mVideoCurrentPosition = 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void sendCountDownMessage() {
		mCountDownHandler.sendMessage(new Message());
	}
}
