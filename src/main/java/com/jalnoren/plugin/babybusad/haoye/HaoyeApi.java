package com.jalnoren.plugin.babybusad.haoye;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.StringUtil;
import com.jalnoren.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求API
 * 
 */
public class HaoyeApi {

	private static Activity activity;
	//基础广告URL
	private static final String SunLingBaseAdavertisemtnUrl="http://203.0.113.10/x?_t=30&_m=905_1822_105-1116";

	private static String requestUrl;
	private static final String _dvt="_dvt",_cr="_cr",_mk="_mk",_os="_os",_osv="_osv",_hwv="_hwv",_h="_h",_w="_w",_pxr="_pxr",_ct="_ct",_ifa="_ifa",_reqid="_reqid";

    private List<String> advertisementUrls = new ArrayList<String>();
    private List<String> responseHtmls = new ArrayList<String>();//服务器返回的广告数据
	/**
	 * 当前请求广告的位置
	 */
    private int curPosition;
    private AdvertisementListener listener;
	private String requstid;
    
    public HaoyeApi(Activity act,String requestUrl,String requestID) {
    	activity = act;
    	requstid = requestID;
		this.requestUrl=requestUrl;
        advertisementUrls.clear();
        advertisementUrls.add(requstid);
        curPosition = 0;
        responseHtmls.clear();
        requestNextAdvertisementData(act);
    }


	/**
	 * 加工广告请求URL，替换其中的babybus_*占位参数
	 *
	 * @param activity
	 * @return
	 */
	public static String createSunLingAdavertisementUrl(Activity activity) {
	    Map<String, String> replaceMap = new HashMap<String, String>();
		String url = requestUrl;
	    replaceMap.put("jalnoren_dvt", getDvt());
	    replaceMap.put("jalnoren_cr", get_cr());
	    replaceMap.put("jalnoren_mk", getMk());
	    replaceMap.put("jalnoren_md", getMd());
	    replaceMap.put("jalnoren_os", getOS());
	    replaceMap.put("jalnoren_osv", getOsv());
	    replaceMap.put("jalnoren_hwv","");//(空值)getHwv()
	    replaceMap.put("jalnoren_h", getH(activity));
	    replaceMap.put("jalnoren_w", getW(activity));
	    replaceMap.put("jalnoren_pxr", getPxr(activity));
	    replaceMap.put("jalnoren_ct", getCt(activity));
	    replaceMap.put("jalnoren_ifa",getIfa());
	    replaceMap.put("jalnoren_did", getDid());
	    replaceMap.put("jalnoren_mac", getMac());
	    replaceMap.put("jalnoren_lat", getLat());
	    replaceMap.put("jalnoren_lon", getLon());
	    replaceMap.put("jalnoren_ort", getOrt());
	    replaceMap.put("jalnoren_reqid",getReqid());
	    url = StringUtil.replace(url, replaceMap);
		return url;
	}


	/**
	 * 通过广告接口请求广告数据
	 *
	 * @param activity
	 * @param listener
	 * @param errorlistener
	 */
	public void getSunLingAdavertismentInfo(Activity activity,Response.Listener<String> listener,Response.ErrorListener errorlistener) {
	    String url = createSunLingAdavertisementUrl(activity);

	    StringRequest request = new StringRequest(url, listener, errorlistener);
	    RequestQueue queue = Volley.newRequestQueue(activity);
	    queue.add(request);
	}

	/**
	 * 解析服务器响应内容，判断是否为错误响应
	 * 
	 * @param response
	 * @return true 错误响应，false 正常响应
	 * @throws JSONException
	 */
	public boolean isResponseError(String response) throws JSONException {
		JSONObject json = new JSONObject(response);

		if (json.optInt("resstatus") == -1) {
			return true;
		}
		return false;
	}

	/**
	 * 获取请求响应的页面信息
	 * 
	 * @param response
	 * @return
	 * @throws JSONException
	 */
	public String getResponseHtml(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		JSONObject adspaces = json.optJSONObject("adspaces");
		return jointCode(adspaces.optJSONObject(requstid).optJSONObject(
				"ad").opt("html_snippet").toString());
	}
	
	
	/**
	 * 加工HTML信息，加载页面时不要出现滚动条
	 * 
	 * @param sourceCode	加工前的源代码
	 * @return				加工后的源代码
	 */
	public String jointCode(String sourceCode){
		return "<html><head></head><body style=\"margin:0px;\">"+sourceCode+"</body></ html>";
	}
	
	
	public void getAdvertisementHtml(final Activity activity) {
		final String url = createSunLingAdavertisementUrl(activity);

        NetUtil.get().volleyGet(activity, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				try {
					if (HaoyeApi.this.isResponseError(response)) {
						if (listener != null) {
							listener.onGetHtmlError(url);
						}
					} else {

						String responseHtml = HaoyeApi.this.getResponseHtml(response);
						// 添加响应到数组当中
						responseHtmls.add(responseHtml);
						if (listener != null) {
							listener.onGetHtmlSucess(url);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onGetHtmlError(url);
					}
				} finally {
                    if (advertisementUrls.lastIndexOf(requstid) == advertisementUrls.size() - 1) {
						if (listener != null) {
							listener.onGetAllHtmlSucess(responseHtmls);
						}
					} else {
						requestNextAdvertisementData(activity);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onGetHtmlError(url);
			}
		});

	}

	/**
	 * 请求下一条广告数据
	 * @param activity
	 */
    public void requestNextAdvertisementData(final Activity activity) {
        String id = advertisementUrls.get(curPosition);
        if(!TextUtils.isEmpty(id)){
            getAdvertisementHtml(activity);
        }
        curPosition = curPosition + 1;
    }


	public List<String> getResponseHtmls() {
		return this.responseHtmls;
	}

	
	/**
	 * 
	 * 创建请求监听接口
	 * 
	 */
	public interface AdvertisementListener {
		public void onGetHtmlSucess(String url);
		
		public void onGetHtmlError(String url);
		
		public void onGetAllHtmlSucess(List<String> responses);
	}
	
	
	public void setAdvertisementListener(AdvertisementListener listener) {
		this.listener = listener;
	}

	public static  String getDvt(){
		return UIUtil.isTablet(activity)?String.valueOf(3):String.valueOf(2);
	}
	public static String get_cr(){
		return UIUtil.getCarrier(activity);
	}
	public static  String getOS(){
		return "Android";
	}
	public static  String getOsv(){
		return android.os.Build.VERSION.RELEASE;
	}
	public static  String getMk(){
		return android.os.Build.MANUFACTURER;
	}
	public static  String getMd(){
		return android.os.Build.MODEL.replaceAll(" ", "");
	}
	public static  String getHwv(){
		return android.os.Build.HARDWARE;
	}
	
	public static  String getH(Activity activity){
		DisplayMetrics metric = new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);  
		return String.valueOf(metric.heightPixels);
	}
	public static  String getW(Activity activity){
		DisplayMetrics metric = new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return String.valueOf(metric.widthPixels); 
	}
	public static  String getPxr(Activity activity){
		DisplayMetrics metric = new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return String.valueOf(metric.density);
	}
	public static  String getCt(Activity activity){
		return String.valueOf(HaoyeUtility.isWifiOk(activity)?2:(HaoyeUtility.isCellOk(activity)?5:0));
	}
	public static  String getIfa(){
		return UIUtil.getAndroidID(activity);
	}
	
	public static  String getReqid(){
		return UIUtil.getUUID();
	}
	public static String getDid(){
		return UIUtil.getIMEI(activity);
	}
	public static  String getMac(){
		return UIUtil.getDeviceMacAddress(activity);
	}
	public static String getLat() {
		return UIUtil.getLat(activity);
	}
	public static String getLon() {
		return UIUtil.getLon(activity);
	}
	public static  String getOrt(){
		return  String.valueOf(1);
	}
	
}
