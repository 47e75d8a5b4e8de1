/*
 * Downloads a zipped video ad to external storage, unpacks it, and reports progress, success or
 * failure to three listeners. setUrl derives a timestamp from the URL's file name. If mov.mp4
 * already exists for that ad and timestamp, it reports success at once; otherwise it starts a
 * HandlerThread whose BBAdLoadingHandler checks the cached ad folders, downloads as needed and may
 * evict the folder with the lowest ad number. While the copy runs, a Timer polls the zip size
 * every 500 ms. Listener calls are posted through mLoadingHandler, so setAdId and the listener
 * setters must be called before setUrl.
 */
package com.jalnoren.plugin.babybusad.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.PluginJalnorenAd;
import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.ZipUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载视图
 */
@SuppressLint("NewApi")
public class BBAdLoadingView extends RelativeLayout {
	
	private ImageView mImageView;
	private String mUrl;
	private String adId;
	private String timestamp;
	private Timer loadingTimer;
	/**
	 * These hold the server's Content-Length and the current size of ads.zip in bytes. The worker
	 * and timer threads write them, and mLoadingHandler reads them to compute progress.
	 */
	private int urlContentFileSize;
	private int downloadFileSize;
	
	private IBBAd.OnAdLoadingSuccessListener mOnAdLoadingSuccessListener;
	private IBBAd.OnAdLoadingErrorListener mOnAdLoadingErrorListener;
	private IBBAd.OnAdLoadingListener mOnAdLoadingListener;
	
	/**
	 * Created on the thread that constructs the view and bound to its looper, so listener calls
	 * run there rather than on the worker or timer thread.
	 */
	private Handler mLoadingHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if(!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case MSG_LOADING_PREPARED:
						break;
					case MSG_LOADING_RUNNING:
						// Multiplying as a long prevents int overflow: 30,000,000 of 60,000,000
						// bytes gives 3,000,000,000 / 60,000,000 = 50.
						int progress = (int) (downloadFileSize * 100L / urlContentFileSize);
						mOnAdLoadingListener.loading(progress);
						break;
					case MSG_LOADING_COMPLETED:
						// Completion and error both stop the polling Timer. It is null when no
						// download ran, for example when the video was already cached.
						if(loadingTimer != null) {
							loadingTimer.cancel();
						}
						mOnAdLoadingSuccessListener.onSuccess(adId, timestamp);
						break;
					case MSG_LOADING_ERROR:
						if(loadingTimer != null) {
							loadingTimer.cancel();
						}
						mOnAdLoadingErrorListener.onError();
						break;
				}
			}
		};
	};

	public BBAdLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public BBAdLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, -1);
	}

	public BBAdLoadingView(Context context) {
		super(context);
		init(context, null, -1);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater.from(context).inflate(R.layout.bb_bbad_loading_view, this);
		mImageView = findViewById(R.id.bb_bbad_loading_view_image);
		int width = App.get().adWidthUnit * 50;
		// The image spans 50 ad width units at a 3.45:1 ratio; a unit of 10 gives 500 × 144 px,
		// since 500 / 3.45 = 144.9 is truncated.
		int height = (int) ((width / 3.45f));
		RelativeLayout.LayoutParams paramsImageView = new RelativeLayout.LayoutParams(width, height);
		paramsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
		mImageView.setLayoutParams(paramsImageView);
	}
	
	public void setAdId(String adId) {
		this.adId = adId;
	}

	/**
	 * 开始进行视频下载
	 * @param mUrl
	 */
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
		// The timestamp is the text between the last '/' and the last '.', so a URL ending in
		// /v123.zip gives v123. This cache check uses adId exactly as set, while the worker adds
		// the a_ prefix.
		this.timestamp = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.lastIndexOf("."));
		if(SDCardUtil.checkFileExist(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/mov.mp4")) {
			sendLoadingMessage(MSG_LOADING_COMPLETED);
		} else {
			// Each call gets its own thread, which runs the blocking network and file work off the
			// calling thread.
			HandlerThread mThread = new HandlerThread("BBAdLoadingThread");
			mThread.start();
			new BBAdLoadingHandler(mThread.getLooper()).sendEmptyMessage(MSG_LOADING_PREPARED);
		}
	}
	
	public void show() {
		if(!isShowing()) {
			setVisibility(View.VISIBLE);
		}
	}
	
	public void hide() {
		if(isShowing()) {
			setVisibility(View.GONE);
		}
	}
	
	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}
	
	public void setOnAdLoadingSuccessListener(
			IBBAd.OnAdLoadingSuccessListener mOnAdLoadingSuccessListener) {
		this.mOnAdLoadingSuccessListener = mOnAdLoadingSuccessListener;
	}
	
	public void setOnAdLoadingErrorListener(
			IBBAd.OnAdLoadingErrorListener mOnAdLoadingErrorListener) {
		this.mOnAdLoadingErrorListener = mOnAdLoadingErrorListener;
	}
	
	public void setOnAdVideodLoadingListener(
			IBBAd.OnAdLoadingListener mOnAdLoadingListener) {
		this.mOnAdLoadingListener = mOnAdLoadingListener;
	}
	
	/**
	 * 进行下载的逻辑
	 * @throws Exception
	 */
	private void handlerDownload() throws Exception {
		SDCardUtil.createFile2SDCard(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/", "ads.zip");
		// The zip lives at <sd>/<video folder>/<adId>/<timestamp>/ads.zip; it is unpacked in the
		// same folder and then deleted.
		File zipFile = new File(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/ads.zip");
		URL url = new URL(mUrl);  
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		// When this branch is taken nothing is downloaded, and handleMessage still reports
		// completion afterwards.
		if(urlConnection.getReadTimeout() > 8) {
			urlConnection.disconnect();
			Toast.makeText(getContext(), "There are some problems int network", Toast.LENGTH_SHORT).show();
		} else {
			// This first connection is used only to read the length; copyURLToFile fetches the
			// data through its own URL object.
			urlContentFileSize = urlConnection.getContentLength();
			urlConnection.disconnect();
			// Progress starts from whatever ads.zip already holds, so the first tick reflects any
			// bytes already on disk.
			downloadFileSize = (int) zipFile.length();
			loadingTimer = new Timer();
			// Polling starts immediately and repeats every 500 ms while the copy below blocks this
			// worker thread.
			loadingTimer.schedule(new LoadingTimerTask(zipFile), 0, 500);
			BBFileUtil.copyURLToFile(new URL(mUrl), zipFile );
			ZipUtil.unzip(zipFile, SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/");
			SDCardUtil.deleteFile4SDCard(zipFile.getAbsolutePath());
		}
	}
	
	/**
	 * Called from the worker and Timer threads; mLoadingHandler delivers each message on its own
	 * looper.
	 */
	private void sendLoadingMessage(int messageType) {
		Message message = new Message();
		message.what = messageType;
		mLoadingHandler.sendMessage(message);
	}

	/** 进度条消息 */
	private static final int MSG_LOADING_PREPARED = 0;
	private static final int MSG_LOADING_RUNNING = 1;
	private static final int MSG_LOADING_COMPLETED = 2;
	private static final int MSG_LOADING_ERROR = 3;
	
	/**
	 * 刷新进度条的进度
	 */
	private class LoadingTimerTask extends TimerTask {
		
		private File zipFile;
		
		public LoadingTimerTask(File zipFile) {
			this.zipFile = zipFile;
		}

		@Override
		public void run() {
			// Runs on the Timer thread. Once the file reaches Content-Length the task cancels its
			// Timer, after this last reading has already been posted.
			downloadFileSize = (int) zipFile.length();
			sendLoadingMessage(MSG_LOADING_RUNNING);
			if(downloadFileSize >= urlContentFileSize) {
				loadingTimer.cancel();
			}
		}
	}
	
	private class BBAdLoadingHandler extends Handler {

		public BBAdLoadingHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Every message runs the full cache check and download; success and failure are both
			// reported back through mLoadingHandler.
			try {
				handlerLoading();
				sendLoadingMessage(MSG_LOADING_COMPLETED);
			} catch (Exception e) {
				e.printStackTrace();
				sendLoadingMessage(MSG_LOADING_ERROR);
			}
		}

		private void handlerLoading() throws Exception {
			int adCount = 0;
			int oldestAdId = 0;
			boolean checkFileExist = false;
			// Normalises the id to a single a_ prefix: both 12 and a_12 become a_12, and a null id
			// becomes a_null.
			if(adId != null && !"".equals(adId)) {
				adId = adId.replace("a_", "");
			}
			adId = "a_" + adId;
			
			if(!BBFileUtil.checkFileInSdcardDir(PluginJalnorenAd.AD_FOLDER_VIDEO)) {
				BBFileUtil.createFileToSdcardDir((Activity) getContext(), PluginJalnorenAd.AD_FOLDER_VIDEO);
			}
			// Scans the video folder. It counts entries starting with a_, notes whether this ad's
			// folder exists, and tracks the smallest number after the prefix as the oldest ad.
			String[] adArray = new File(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO).list();
			if(adArray != null && adArray.length > 0) {
				for (int i = 0; i < adArray.length; i++) {
					String adName = adArray[i];
					if(adName.startsWith("a_")) {
						adCount++;
						if(adId.equals(adName)) {
							checkFileExist = true;
						}
						// The text after the first underscore must parse as an int; otherwise
						// NumberFormatException reaches handleMessage, which reports an error.
						int adNumber = Integer.parseInt(adName.split("_")[1]);
						// Zero means no number has been seen yet, so the first entry seeds the
						// minimum; a_7 followed by a_3 leaves 3.
						if(oldestAdId == 0) {
							oldestAdId = adNumber;
						}
						if(oldestAdId > adNumber) {
							oldestAdId = adNumber;
						}
					}
				}
			}
			if(!checkFileExist) {
				BBFileUtil.createFileToSdcardDir((Activity) getContext(), PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/");
				handlerDownload();
			} else {
				if(BBFileUtil.checkFileInSdcardDir(PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/")) {
					String[] timeStampArray = new File(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/").list();
					// A timestamp folder holding only ads.zip (or unlistable) is treated as an
					// unfinished download: the zip is deleted and fetched again. Any other
					// contents are left untouched, with no download.
					if(timeStampArray==null || (timeStampArray!= null && timeStampArray.length == 1)) {
						boolean checkFileExist2 = SDCardUtil.checkFileExist(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/ads.zip");
						if(checkFileExist2) {
							File zipFile = new File(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/ads.zip");
							SDCardUtil.deleteFile4SDCard(zipFile.getAbsolutePath());
							handlerDownload();
						} 
					}
				} else {
					// The ad's folder exists but this timestamp's does not, so it is created and
					// downloaded.
					BBFileUtil.createFileToSdcardDir((Activity) getContext(), PluginJalnorenAd.AD_FOLDER_VIDEO + adId + "/" + timestamp + "/");
					handlerDownload();
				}
			}
			// adCount was taken before any folder was created. With a pool size of 3 and folders
			// a_2, a_5, a_9 and a_11, the count is 4 > 3, so all of a_2 is deleted.
			if(adCount > PluginJalnorenAd.AD_BUFFER_POOL_SIZE) {
				String path = SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + "a_" + oldestAdId + "/";
				BBFileUtil.deleteDirectory(new File(path));
			}
		}
	}
}
