/*
 * Collects usage data for one app session and posts it as a single JSON payload to a collection
 * endpoint. startup takes an Activity, fills Const with version, device, package and channel, and
 * opens the SQLite helper. onResume then stamps the login time, refreshes the collection switch
 * and loads the previous base record. onPause stamps the logout time, builds the base diff, reads
 * the app, login and game-info records into four fields, and posts them. The server's per-section
 * status flags decide which sections are cleared, and either outcome of the post can end the
 * process.
 */
package com.jalnoren.plugin.babybusdata.logic;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusdata.constant.Const;
import com.jalnoren.plugin.babybusdata.po.BBBase;
import com.jalnoren.plugin.babybusdata.sqlite.BBDBOpenHelper;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBDataSystem {

     
   
    /**
     * Queried on each onResume; the switchstatus value of the first entry in the response's data
     * array is cached in the keychain under BASE_STATUS.
     */
    public static final String BASE_STATUS_URL = UrlUtil.getURL4JalnorenData() + "api.php/Collect/collectSwitch/flag/1";

    
    /**
     * Receives the combined payload as one form field named data.
     */
    public static final String UPLOAD_JSON_URL = UrlUtil.getURL4JalnorenData() + "api.php/Collect/collectData/flag/1";
    
   
    /**
     * Created in startup and used by every handle and clean method, so startup must run before
     * onResume or onPause.
     */
    private BBDBOpenHelper mDBHelper;
    /**
     * Base record captured at resume time; handleBaseData compares it with the current record to
     * build the diff.
     */
    private BBBase lastBBBase = new BBBase();
    /**
     * Payload sections, each set by its handle method and reset to null once the server reports
     * that section stored; a section still null at upload is left out, since JSONObject.put with a
     * null value removes the key.
     */
    private JSONObject appInfoJsonObject;
    private JSONObject loginJsonObject;
    private JSONObject gameInfoJsonObject;
    private JSONObject diffBaseJsonObject;
    
    /**
     * SharedPreferences keys; only APP_REG is read or written in this class.
     */
    public class SHAREPREF_KEY{
        public static final String APP_REG = "bbdata_app_reg";
        
        public static final String UPLOAD_BASE = "bbdata_upload_base";
        public static final String UPLOAD_APPINFO = "bbdata_upload_appinfo";
        public static final String UPLOAD_LOGIN = "bbdata_upload_login";
        public static final String UPLOAD_GAMEINFO = "bbdata_upload_gameinfo";
    }

    /**
     * Keychain keys; in this class only BASE_STATUS, REG, LAST and the two upload markers are read
     * or written.
     */
    public class KEYCHAIN_KEY{
        public static final String BASE_STATUS = "base_status";
        public static final String ISOPEN = "isOpen";
        public static final String BIRTH = "PCData_Age"; 
        public static final String SEX = "PCData_Sex"; 
        public static final String NAME = "nickname"; 
        public static final String RELAT = "base_relat"; 
        public static final String DEV = "base_dev"; 
        public static final String OS = "base_os"; 
        public static final String REG = "base_reg"; 
        public static final String LAST = "base_last"; 
        public static final String TEL = "base_tel"; 
        public static final String QQ = "base_qq"; 
        public static final String WCHAT = "base_wchat"; 
        public static final String MAIL = "base_mail"; 
        public static final String CITY = "base_city"; 
        public static final String MONEY = "base_money"; 
        public static final String COINS = "base_coins"; 
        public static final String POINTS = "base_points"; 
        public static final String SLEEP = "sleepTime";
        public static final String WAKE = "wakeTime";
        public static final String REST = "restTime_new";
        
        public static final String BASE_DIFF_UPLOADED = "base_diff_uploaded";
        public static final String BASE_FIRST_UPLOADED = "base_first_uploaded";
        
    }
    
    /**
     * Context for the database helper, the device id and the network requests; set only by
     * startup.
     */
    private Activity activity;

    private BBDataSystem(){
        
    }
    
    /**
     * The holder class is loaded on the first call, so the single instance is created lazily and
     * only once under the JVM's class-initialization rules.
     */
    public static synchronized BBDataSystem getInstance() {
        return BBDataSystemHolder.INSTANCE;
    }

    private static class BBDataSystemHolder {
        private static final BBDataSystem INSTANCE = new BBDataSystem();
    }
    
    /**
     * Must run before any other lifecycle method, because it sets the activity and database helper
     * they rely on.
     */
    public void startup(Activity act) {
        
        activity = act;
        
        Const.VER = App.get().versionName;
        Const.DEV = UIUtil.getDeviceModel();
        Const.AID = App.get().getPackageName();
        Const.CHANNEL =App.get().channel;
        
        initDBHelper();
        
    }
    

    /**
     * One catch covers all three steps, so a failure in an earlier step skips the later ones and
     * leaves lastBBBase unchanged.
     */
    public void onResume() {
        try {
            recordLoginTime();
            readKeyChainBaseStatus();
            initLastBBBaseData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the logout time and base diff must exist before uploadData sends whatever the
     * four fields hold; a JSONException from any handle step propagates to the caller and skips
     * the upload.
     */
    public void onPause()  throws JSONException  {
        recordLogoutTime();
        handleBaseData();
        handleAppinfoData();
        handleLoginData();
        handleGameInfoData();
        uploadData();
    }
    
    /**
     * Only the game-info section is rebuilt here; the other three are sent with whatever values
     * they still hold from earlier calls.
     */
    public void onPause4SpecialData()  {
        try {
            handleData4SpecialData();
            uploadData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * 计算时间数据：登陆时间、保存自然首次启动时间到keychain，将自然首次启动时间作为固定app的启动时间
     */
    private void recordLoginTime(){

        // Seconds since the epoch, e.g. 12345 ms becomes 12; the Timestamp wrapper returns the
        // same millisecond value it was given.
        long loginTime = new Timestamp(System.currentTimeMillis()).getTime() / 1000;
        
        // Zero means no first-run time is stored yet, so the first resume stores its own login
        // time and later resumes keep that value.
        long lAPP_REG = SpUtil.getLong(SHAREPREF_KEY.APP_REG, 0);
        
        String strREG = KeyChainUtil.get().getKeyChain(KEYCHAIN_KEY.REG);
        
        // The keychain copy is written only while empty, so it keeps the first recorded time
        // separately from the preferences value.
        if("".equals(strREG)) {
            KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.REG, ""+loginTime);
        }
        if (lAPP_REG == 0) {
            lAPP_REG = loginTime;
            SpUtil.putLong(SHAREPREF_KEY.APP_REG, lAPP_REG);
        }
        Const.APP_REG = lAPP_REG;
        // LAST and LOGIN both take the current time; handleBaseData later saves LAST as the new
        // last-seen time.
        Const.LAST = loginTime;
        Const.LOGIN =  loginTime;
       
    }
    
    /**
     * 计算时间数据：退出时间、游戏时长
     */
    private void recordLogoutTime(){

        // Session length in seconds, e.g. login 1000 and logout 1600 give 600; it relies on LOGIN
        // having been set by an earlier onResume.
        Const.LOGOUT = new Timestamp(System.currentTimeMillis()).getTime() / 1000;
        Const.PLAYT = Const.LOGOUT - Const.LOGIN;
    }
    
    /**
     * 读取开关
     */
    private void readKeyChainBaseStatus(){
        
        // The cached value from a previous response is used for this session; the request below
        // only refreshes the keychain for later reads.
        Const.BASE_STATUS = KeyChainUtil.get().getKeyChain(KEYCHAIN_KEY.BASE_STATUS);
        
        NetUtil.get().volleyGet(activity, BASE_STATUS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing field or empty array throws JSONException, which is only printed,
                    // so the cached switch stays as it was.
                    JSONArray array = obj.getJSONArray("data");
                    String switchstatus = array.getJSONObject(0).getString(
                            "switchstatus");
                    KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.BASE_STATUS,switchstatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the keychain keeps its last value.
            @Override
            public void onErrorResponse(VolleyError error) {
                
            }
        }); 
    }
    
    /**
     * 初始化数据库
     */
    private void initDBHelper(){
        mDBHelper = new BBDBOpenHelper(activity);
        // onCreate is called explicitly on every startup, on top of the call SQLiteOpenHelper
        // makes itself when the database is first created.
        mDBHelper.onCreate(mDBHelper.getWritableDatabase());
        
    }
        
    /**
     * 提交数据
     * @throws JSONException
     */
    private void uploadData() throws JSONException {
        uploadJsonData();
        
    }

    /**
     * Forwards to BBGameInfoManager and shows the event as a short toast in the form
     * name|start|end.
     */
    public void sendEvent4Time(String eventName, String startTime,String endTime) {
        BBGameInfoManager.get().sendEvent4Time(eventName,startTime,endTime);
        ToastUtil.toastShort(eventName+"|"+startTime+"|"+endTime);
    }
    
    public void sendEvent4Level(int level) {
        BBGameInfoManager.get().sendEvent4Level(level);
        ToastUtil.toastShort(""+level);
    }
    
    /**
     * 提交完数据后，清空内存差异数据 
     */
    private void cleanBaseData(){
        // Runs only after the server confirms the base section.
        diffBaseJsonObject = null;
    }
    
    /**
     * 清理数据库中的应用内数据，清空内存数据
     */
    private void cleanAppInfoData(){
        BBAppInfoManager.getInstance().cleanData(mDBHelper.getWritableDatabase());
        appInfoJsonObject = null;
    }
    
    /**
     * 清理数据库中的登陆数据，清空内存数据
     */
    private void cleanLoginData(){
      
        BBLoginManager.getInstance().cleanData(mDBHelper.getWritableDatabase());
        loginJsonObject = null;
    }
    
    /**
     * 清理数据库中的游戏内数据，清空内存数据
     */
    private void cleanGameInfoData(){
        BBGameInfoManager.get().cleanData(mDBHelper.getWritableDatabase());
        gameInfoJsonObject = null;
    }
    
    
    /**
     * 初始化上次的基础数据，用于后续计算差异数据
     */
    private void initLastBBBaseData(){

        // Overwrites the first entry's last value with the keychain time saved by the previous
        // onPause; getData must hold at least one entry.
        lastBBBase = BBBaseManager.getInstance().getBase();
        String strLast = KeyChainUtil.get().getKeyChain(KEYCHAIN_KEY.LAST);
        lastBBBase.getData().get(0).setLast(strLast);

    }
    
    /**
     * 处理基础数据
     * @throws JSONException
     */
    private void handleBaseData() throws JSONException {
        
        // Sets this session's login time as the last value, so the diff against lastBBBase
        // reflects the new last-seen time.
        BBBase curBBBase = BBBaseManager.getInstance().getBase();
        curBBBase.getData().get(0).setLast(""+Const.LAST);
        diffBaseJsonObject = BBBaseManager.getInstance().handleDiff(lastBBBase,
                curBBBase);
        
        // Saved whether or not the upload later succeeds, so the next onResume compares against
        // this session's time.
        KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.LAST,""+Const.LAST);
    }

    /**
     * 处理应用内数据
     * @throws JSONException
     */
    private void handleAppinfoData() throws JSONException {
        
        // Saving first lets findAll build the section from the database, which is cleared only by
        // cleanAppInfoData after the server confirms the section.
        BBAppInfoManager.getInstance().saveAndClean(mDBHelper.getWritableDatabase());
        appInfoJsonObject = BBAppInfoManager.getInstance().findAll(mDBHelper.getReadableDatabase());
    }
    
    /**
     * 处理登陆时间信息数据
     * @throws JSONException
     */
    private void handleLoginData() throws JSONException {
        
        BBLoginManager.getInstance().saveAndClean(mDBHelper.getWritableDatabase());
        loginJsonObject = BBLoginManager.getInstance().findAll(mDBHelper.getWritableDatabase());
        
    }
    
    /**
     * 处理游戏内数据
     * @throws JSONException
     */
    private void handleGameInfoData() throws JSONException {
        
        BBGameInfoManager.get().saveAndClean(mDBHelper.getWritableDatabase());
        gameInfoJsonObject = BBGameInfoManager.get().findAll(mDBHelper.getWritableDatabase());
        
    }
    
    /**
     * 处理游戏内特殊数据
     * @throws JSONException
     */
    private void handleData4SpecialData() throws JSONException {
        
        // Uses the special-data save path but the same findAll as handleGameInfoData.
        BBGameInfoManager.get().saveAndClean4SpecialData(mDBHelper.getWritableDatabase());
        gameInfoJsonObject = BBGameInfoManager.get().findAll(mDBHelper.getWritableDatabase());
        
    }
    
    /**
     * 提交数据
     * @throws JSONException
     */
    private void uploadJsonData() throws JSONException {
        
        // dsn and aid identify the device and app; base, appinfo, login and gameinfo carry the
        // four sections.
        JSONObject uploadedJsonObject = new JSONObject();
        String dsn = UIUtil.getDsn(activity);
        uploadedJsonObject.put("dsn", dsn);
        uploadedJsonObject.put("aid", App.get().getPackageName());
        uploadedJsonObject.put("base", diffBaseJsonObject);
        uploadedJsonObject.put("appinfo", appInfoJsonObject);
        uploadedJsonObject.put("login", loginJsonObject);
        uploadedJsonObject.put("gameinfo", gameInfoJsonObject);
        
        String uploadStr = uploadedJsonObject.toString();

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", uploadStr);
        
        NetUtil.get().volleyPost(activity, UPLOAD_JSON_URL, paramsMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                
                try {
                    JSONObject responseJsonObject = new JSONObject(response);
                    // Only the first entry of the data array carries the four status flags; any
                    // missing flag throws and skips all clearing, but exitGame still runs.
                    JSONObject dataJsonObject = (JSONObject) responseJsonObject.getJSONArray("data").get(0);
                    String appInfoStatus = dataJsonObject.getString("appinfo_status");
                    String baseStatus = dataJsonObject.getString("base_status");
                    String loginStatus = dataJsonObject.getString("logininfo_status");
                    String gameInfoStatus = dataJsonObject.getString("gameinfo_status");
                    
                    // The base section is cleared only when one was actually sent, and both
                    // keychain markers are set to 1 at the same moment.
                    if ("1".equals(baseStatus) && diffBaseJsonObject != null) {
                        KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.BASE_FIRST_UPLOADED, "1");
                        KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.BASE_DIFF_UPLOADED, "1");
                        cleanBaseData();
                    }
                    if ("1".equals(appInfoStatus)) {
                        cleanAppInfoData();
                    }
                    
                    if ("1".equals(loginStatus)) {
                        cleanLoginData();
                    }
                    
                    if ("1".equals(gameInfoStatus)) {
                        cleanGameInfoData();
                    }
                    
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
                // Called after both success and failure, so the process can exit only once the
                // post has completed.
                exitGame();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                exitGame();
                
            }
        });
    }
    
    private void exitGame(){
        // The process ends only when App's isExitGame4Data flag is set; otherwise the app keeps
        // running.
        if (App.get().isExitGame4Data) {
            System.exit(0);
        }
    }

}
