/*
 * Shows a startup ad as HTML in a WebView laid over the host Activity. Construction inflates the
 * layout and sizes a three-pane frame from framework constants read by reflection. A caller then
 * sets the URL (which also yields the request id) and the Activity, and calls loadAd. The request
 * helper hands the fetched HTML pages to the listener, which configures the WebView, exposes
 * JsOperation to the page as "bbad", loads the first page and attaches this view to the Activity.
 * addAdSuccess records whether that attach happened, while show and hide only toggle visibility.
 */
package com.jalnoren.plugin.babybusad.haoye;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.frameworkutils.ReflectFrameworkConstUtil;

import java.util.List;

/***
 * 启动广告界面，用WebView显示广告页面
 */
@SuppressLint("NewApi")
public class HaoyeStartupAdview extends RelativeLayout{
	
	private WebView mWebView;
	private Context mContext;
	/**
	 * Stays "" until setUrl derives it from the URL; loadAd sends it with the request and
	 * getRequestID returns it to the page.
	 */
	private String requestId = "";
	private String requestUrl = "";
	/**
	 * Activity that addAdView attaches this view to; kept apart from mContext, which loadAd casts
	 * to Activity instead.
	 */
	private Activity act;
	/**
	 * Set to true only when addAdView really attaches the view; no shown code sets it back to
	 * false.
	 */
	private boolean addAdSuccess = false;
	
	/**
	 * Outer frame with three panes: setAdSize sizes the first and third panes by weight and splits
	 * the middle pane into a top and a bottom part.
	 */
	private LinearLayout bb_html_adview_frame;
	private LinearLayout bb_html_adview_frame_01;
	private LinearLayout bb_html_adview_content_02;
	private LinearLayout bb_html_adview_content_02_top;
	private LinearLayout bb_html_adview_content_02_bottom;
	private LinearLayout bb_html_adview_frame_03;
	public class BBAdSize{
		/**
		 * 横幅广告
		 */
		public static final int BANNER = 1;
		/**
		 * startup广告
		 */
		public static final int STARTUP = 2;
		/**
		 * shutdown广告
		 */
		public static final int SHUTDOWN = 3;
	}

	/**
	 * All three constructors funnel into init; the one- and two-argument forms pass -1 as
	 * defStyle.
	 */
	public HaoyeStartupAdview(Context context) {
		super(context);
		init(context, null, -1);
	}

	public HaoyeStartupAdview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, -1);
	}

	public HaoyeStartupAdview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	@SuppressWarnings("deprecation")
	private void init(Context context, AttributeSet attrs, int defStyle) {
		mContext = context;
		// Inflating with this as root attaches the layout as children, so the findViewById lookups
		// below can resolve; it must come first.
		LayoutInflater.from(context).inflate(R.layout.bb_html_adview, this);
		
		mWebView = findViewById(R.id.bb_html_adview_webview);
		
		bb_html_adview_frame = findViewById(R.id.bb_html_adview_frame);
		bb_html_adview_frame_01 = findViewById(R.id.bb_html_adview_frame_01);
		bb_html_adview_content_02 = findViewById(R.id.bb_html_adview_content_02);
		bb_html_adview_content_02_top = findViewById(R.id.bb_html_adview_content_02_top);
		bb_html_adview_content_02_bottom = findViewById(R.id.bb_html_adview_content_02_bottom);
		bb_html_adview_frame_03 = findViewById(R.id.bb_html_adview_frame_03);
		
		// setAdSize dereferences the panes found above, so it has to run after the lookups.
		setAdSize();
	}

	public void show() {
		// Only VISIBLE counts as showing, so a view left INVISIBLE is also made VISIBLE here.
		if (!isShowing()) {
			setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		if (isShowing()) {
			// GONE rather than INVISIBLE, so the hidden view also stops taking layout space.
			setVisibility(View.GONE);
		}
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}
	
	/**
	 * Returns the same flag as isAddAdSuccess: true once the view was attached, not merely when
	 * the HTML arrived.
	 */
	public boolean isRequestSunccess(){
		return addAdSuccess;
	}
	
	/**
	 * get web js object api
	 *
	 *
	 */
	class JsOperation { 
	    
	    /**
	     * Bridge object that onSuccess registers on the WebView under the name "bbad"; its methods
	     * answer the ad page's JavaScript with device and request details, always as strings.
	     */
	    Activity mActivity; 
	    
	    public JsOperation(Activity activity) { 
	        this.mActivity = activity; 
	    } 
	    
	    /** 
	     * 获取设备类型，2代表是Phone类型，3代表是Pad类型 
	     */  
	    @JavascriptInterface
	    public String getDeviceType(){
	    	String deviceType = "2";
	    	if (UIUtil.isTablet(mContext)) {
	    		deviceType = "3";
	    	}
	    	return deviceType;
	    }
	    /** 
	     * 获取设备运营商 
	     */ 
	    @JavascriptInterface
	    public String getCarrier(){
	    	return UIUtil.getCarrier(mContext);
	    }
	    
	    /**
		 * 设备制造商
		 */
	    @JavascriptInterface
		public String getMobileMake(){
	    	return UIUtil.getDeviceVendor();
	    } 
	    
	    /** 
		 * 获取操作系统类型
		 * 
		 * @return 
		 */ 
	    @JavascriptInterface
		public String getOS() {
			return "android";
		}
	    
	    /** 
		 * 获取操作系统版本
		 * 
		 * @return 
		 */
	    @JavascriptInterface
		public String getOSVersion() {
			return UIUtil.getDeviceOperationVersion();
		}
		
		/** 
		 * 获取操作系手机机型
		 * 
		 * @return 
		 */ 
		@JavascriptInterface
		public String getHardwareVersion() {
			return UIUtil.getDeviceModel();
		}
		
		/** 
		 * 获取屏幕尺寸（宽X高）
		 * 
		 * @return 
		 */ 
		@JavascriptInterface
		public String getScreenSize() {
			// Joins width and height with an uppercase X, e.g. 1080 and 1920 give "1080X1920".
			return App.get().screenWidth + "X" + App.get().screenHight;
		}
		
		/** 
		 * 获取操作设备的高度（px）
		 * 
		 * @return 
		 */
		@JavascriptInterface
		public String getScreenHeight() {
			// Concatenating with "" turns the stored number into its string form.
			return App.get().screenHight + "";
		}
		
		/** 
		 * 获取操作设备的宽度（px）
		 * 
		 * @return 
		 */
		@JavascriptInterface
		public String getScreenWidth() {
			return App.get().screenWidth + "";
		}

		/**
		 * 
		 * 获取 dpr 值
		 * 
		 * @return
		 */
		@JavascriptInterface
		public String getDevicePixelRatio(){
			return App.get().density + "";
		}
		
		
		/** 
		 * 获取手机的连接方式
		 * 
		 * @return 
		 */
		@JavascriptInterface
		public String getConnectType() {
			return UIUtil.getConnectType(mContext);
		}
		
		/** 
		 * 广告标识符 (String) iOS 为 IDFA，Android 为唯一识别码
		 * @return 
		 */
		@JavascriptInterface
		public String getIDFA() {
			return UIUtil.getUUID();
		}
		
		/** 
		 * 请求Id
		 * 
		 * @return 
		 */
		@JavascriptInterface
		public String getRequestID() {
			// Reads the outer view's current id, so a later setUrl changes what the page sees; the
			// value is "" if setUrl was never called.
			return HaoyeStartupAdview.this.requestId;
		}
		

		/** 
		 * 请求URL
		 */
		public String  getRequestURL(){
			return HaoyeStartupAdview.this.requestUrl;
		}
	}
	
	
	private void setAdSize(){
		
		// FRAME_WORK, SCREEN_PROTRAIT and W1 to W3 are framework constants fetched by reflection;
		// the "3D" value overrides the weights below.
		String FRAME_WORK = ReflectFrameworkConstUtil.getStaticPropertyS_S("FRAME_WORK");
		// SCREEN_PROTRAIT false means landscape, so the panes sit side by side and share the
		// width; otherwise they are stacked and share the height.
		if(!ReflectFrameworkConstUtil.getStaticPropertyB_S("SCREEN_PROTRAIT")){
			bb_html_adview_frame.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams params_frame = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// A size of 0 along the orientation lets the weights share out all the space: with
			// W1=1, W2=4 and W3=1 the middle pane gets 4/6 of the width.
			LinearLayout.LayoutParams params_frame_01 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT); 
		params_frame_01.weight = ReflectFrameworkConstUtil.getStaticPropertyI_S("W1");
			LinearLayout.LayoutParams params_frame_02 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		params_frame_02.weight = ReflectFrameworkConstUtil.getStaticPropertyI_S("W2");
			LinearLayout.LayoutParams params_frame_03 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		params_frame_03.weight = ReflectFrameworkConstUtil.getStaticPropertyI_S("W3");
			// For the "3D" framework the side panes collapse to nothing and the middle pane fills
			// the whole frame.
			if(FRAME_WORK.equals("3D")){
				params_frame_01.weight = 0;
				params_frame_02.weight = 1;
				params_frame_03.weight = 0;
			}
			bb_html_adview_content_02.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params_frame_02_01 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		// In both orientations the middle pane is split vertically 5:1, so the top part gets five
		// sixths of its height and the bottom part one sixth.
		params_frame_02_01.weight = 5;
			LinearLayout.LayoutParams params_frame_02_02 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		params_frame_02_02.weight = 1;
			// The WebView fills its parent container.
			LinearLayout.LayoutParams params_webview = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			bb_html_adview_frame.setLayoutParams(params_frame);
			bb_html_adview_frame_01.setLayoutParams(params_frame_01);
			bb_html_adview_content_02.setLayoutParams(params_frame_02);
			bb_html_adview_content_02_top.setLayoutParams(params_frame_02_01);
			bb_html_adview_content_02_bottom.setLayoutParams(params_frame_02_02);
			bb_html_adview_frame_03.setLayoutParams(params_frame_03);
			
			mWebView.setLayoutParams(params_webview);
			
		}else{
			
			bb_html_adview_frame.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params_frame = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Same weights as the landscape branch, but applied to the heights of stacked rows.
			LinearLayout.LayoutParams params_frame_01 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0); 
		params_frame_01.weight = ReflectFrameworkConstUtil.getStaticPropertyI_S("W1");
			LinearLayout.LayoutParams params_frame_02 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		params_frame_02.weight = ReflectFrameworkConstUtil.getStaticPropertyI_S("W2");
			LinearLayout.LayoutParams params_frame_03 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		params_frame_03.weight = ReflectFrameworkConstUtil.getStaticPropertyI_S("W3");
			if(FRAME_WORK.equals("3D")){
				params_frame_01.weight = 0;
				params_frame_02.weight = 1;
				params_frame_03.weight = 0;
			}
			bb_html_adview_content_02.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params_frame_02_01 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		params_frame_02_01.weight = 5;
			LinearLayout.LayoutParams params_frame_02_02 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		params_frame_02_02.weight = 1;
			LinearLayout.LayoutParams params_webview = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			bb_html_adview_frame.setLayoutParams(params_frame);
			bb_html_adview_frame_01.setLayoutParams(params_frame_01);
			bb_html_adview_content_02.setLayoutParams(params_frame_02);
			bb_html_adview_content_02_top.setLayoutParams(params_frame_02_01);
			bb_html_adview_content_02_bottom.setLayoutParams(params_frame_02_02);
			bb_html_adview_frame_03.setLayoutParams(params_frame_03);
			
			mWebView.setLayoutParams(params_webview);
		}
	}
	
	/**
	 * 执行广告请求
	 */
	public void loadAd(){
		// Casts mContext, so the view must be built with an Activity context. setUrl must run
		// first, or the empty url and id are sent. The result arrives at the listener below.
		HaoyeAdRequest.getInstance().buildHaoye((Activity)mContext, this.requestUrl, this.requestId, mOnHaoyeGetAllHtmlSucessListener);
	}
	
	private IHaoyeAd.onHaoyeGetAllHtmlSucessListener mOnHaoyeGetAllHtmlSucessListener = new IHaoyeAd.onHaoyeGetAllHtmlSucessListener(){
		
		@SuppressWarnings("deprecation")
		@Override
		public void onSuccess(List<String> htmls) {
			// A null or empty list leaves the view unattached and addAdSuccess false.
			if(htmls != null && htmls.size() > 0){
				 	WebSettings settings = mWebView.getSettings();
				 	// JavaScript must be on for the page to call the bbad bridge.
				 	settings.setJavaScriptEnabled(true);
			        settings.setUseWideViewPort(true);
					settings.setLoadWithOverviewMode(true); 
					settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
			        // The bridge is registered before loading so that it is in place for the page
			        // about to load.
			        mWebView.addJavascriptInterface(new JsOperation( (Activity) mContext), "bbad");  
			        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  
			        // Only the first HTML string is shown; any further entries in the list are not
			        // used.
			        mWebView.loadDataWithBaseURL(null, htmls.get(0), "text/html", "utf-8", null);
			        // Passing true also removes the WebView's disk cache files.
			        mWebView.clearCache(true);  
			        mWebView.destroyDrawingCache();
			        // Attaching happens right after loading starts, without waiting for the page
			        // to finish.
			        addAdView();
			}
		}

		// A failed request attaches nothing and leaves addAdSuccess unchanged.
		@Override
		public void onError() {
			
		}
		
	};
	
	/**
	 * 是否已添加广告到界面上
	 * 
	 * @return
	 */
	public  boolean isAddAdSuccess(){
		return addAdSuccess;
	}
	
	/**
	 * 添加广告到界面上
	 */
	public void addAdView(){
		// Attaching is skipped when the ad system reports the startup ad as removed, and the flag
		// then stays false. setActivity must have been called, since act is dereferenced here.
		if(!HaoyeADSystem.getInstance().isRemoveStartUp()){
			// Adds this view full screen on top of the Activity's content; a second call while it
			// is attached throws IllegalStateException because the view already has a parent.
			act.addContentView(this, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			addAdSuccess = true;
		}
	}
	
	/**
	 * 初始化广告请求URL，在调用广告请求之前一定要初始化，否则无法进行广告请求。
	 * 
	 * @param url
	 */
	public void setUrl(String url){
		this.requestUrl = url;
		// requestUrl is stored before the id is parsed, so a URL that makes getIdFromUrl throw
		// leaves the new URL paired with the old id.
		this.setRequestId(getIdFromUrl(url));
	}
	
	/**
	 * 用可以区分此广告请求
	 * @param id
	 */
	private void setRequestId(String id){
		this.requestId = id;
	}
	
	/**
	 * 设置用于显示广告的Activity
	 * @param activity
	 */
	public void setActivity(Activity activity){
		this.act = activity;
	}
	
	/**
	 * 从URL中得到id
	 * @param url
	 * @return
	 */
	private String getIdFromUrl(String url){
		// Cuts off everything from "&_rt=", takes the text after "&_m=", and returns its third
		// underscore-separated part. For example "x&_m=a_b_c_d&_rt=1" gives "a_b_c_d" and then
		// "c". A missing "&_m=" or fewer than three parts throws ArrayIndexOutOfBoundsException,
		// and a null url throws NullPointerException.
		return url.split("&_rt=")[0].split("&_m=")[1].split("_")[2];
	}
}
