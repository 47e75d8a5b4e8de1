/*
 * Gathers the app's shared constants in one interface: storage paths, key names, analytics event
 * identifiers, activity request codes and small enumerations written as groups of int or String
 * values. Most fields are string or int literals, and Java copies those into every class that
 * reads them, so changing one means rebuilding its users. The path fields are computed instead,
 * once, when Const is first initialised, from App.get() and SDCardUtil.getSDPATH().
 * YOUTUBE_KEYS.KEY is computed the same way from UIUtil when that nested interface is first used.
 * The application object therefore has to be available before anything reads a computed path, and
 * those values then stay fixed for the life of the process.
 */
package com.jalnoren.app;

import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.UIUtil;

/**
 * Every field here is implicitly public, static and final, so callers read it as Const.NAME or use
 * it unqualified inside an implementing class.
 */
public interface Const {

    /**
     * Evaluated together with the other computed paths on first initialisation of Const; if
     * App.get() throws or returns null at that point, initialisation fails with an
     * ExceptionInInitializerError and later uses of Const fail too.
     */
    String RECORD_PATH = App.get().getFilesDir().getAbsolutePath() + "/record";

    /**
     * Sits beside RECORD_PATH in the same app-private files directory; neither value ends in a
     * separator, so callers add one before a file name.
     */
    String MP4_PATH = App.get().getFilesDir().getAbsolutePath() + "/MP4";

    String Country = "中国";

    String ENTOKEN = "enToken20169";

    String PUBKEY = "pubKey20169";

    String IS_SCREEN_VERTICAL = "SCREEN_PROTRAIT";

    /**
     * Read a single time from SDCardUtil; every SD-based path below is built by plain string
     * concatenation onto this value and inherits whatever form it has.
     */
    String SD_PATH = SDCardUtil.getSDPATH();
    /**
     * Concatenated with no added separator, so this only names a subfolder when SD_PATH already
     * ends in one; the result ends in a slash, ready for a file name to be appended.
     */
    String PUBLIC_PATH = SD_PATH + "com.ralbetec.jalnoren/";

    String U3D = "u3d";
    String platform = "2";
    String args = "";
    String eventName = "";
    String hz = "87654321";
    String net = "www.kidsgames.example/";
    String resource_url_default = "";
    String classUmeng = "com.jalnoren.umeng.BBUmengAnalytics";
    int fnId = 0;
    String UUID = "uuid";
    String KIND = "KIND";


    /**
     * An int compile-time constant, so its value 300000 is copied into each class that reads it at
     * build time; its unit is fixed by the code that uses it.
     */
    int  TIME_TIMEOUT = 300000;

    String TIMETABLE_UPDATETIME = "timetable_updatetime";
    String BABY_UPDATETIME = "baby_updatetime";
    String RESOURCE_URL = "resource_url";
    String ZIP_URL = "zip_url";


    String SCREEN_RESOLUTION = "SCREEN_RESOLUTION";
    String CLOSE_SCREEN_ROTATE = "CLOSE_SCREEN_ROTATE";
    String PLAYSOUND = "PLAYSOUND";
    String NOTIFICATION = "NOTIFICATION";
    String CAN_USE_TRAFFIC = "CAN_USE_TRAFFIC";
    String UMENG_APPKEY = "NEW_UMENG_APPKEY";
    String LAST_YM = "LAST_YM";
    String MANGO_ID = "MANGO_ID";
    /**
     * Relative paths with no leading slash, all in the same frame folder, one image per screen
     * edge.
     */
    String BOTTOM_PIC_PATH = "frame/frame_bottom.png";
    String TOP_PIC_PATH = "frame/frame_top.png";
    String LEFT_PIC_PATH = "frame/frame_left.png";
    String RIGHT_PIC_PATH = "frame/frame_right.png";

    /**
     * 视频广告路径
     */
    String VIDEO_PATH = "VIDEO_PATH";


    String SENDRESULT = "sendresult";
    String URL = "URL";

    /**
     * Holds exactly the same string as AD_REQUEST_STATUS, so the two names are interchangeable
     * wherever the text itself is what gets used.
     */
    String IS_REQUEST_AD = "and_ad_request_status";
    String LAUNCH_RECOMMENDAPP = "LAUNCH_RECOMMENDAPP";

    /**
     * Folder name ending in a slash; PUBLIC_PATH spells out the same text inline, and the paths
     * below append their last segment directly after it.
     */
    String JALNOREN_PATH = "com.ralbetec.jalnoren/";
    /**
     * Built from SD_PATH plus JALNOREN_PATH, so it lies under the same directory as PUBLIC_PATH. It
     * has no trailing separator, unlike PUBLIC_PATH.
     */
    String APK_PATH = SD_PATH + JALNOREN_PATH + "apks";
    /**
     * Built the same way as APK_PATH: SD_PATH, then the shared folder, then a last segment with no
     * trailing separator.
     */
    String WONDERLAND_APK_PATH = SD_PATH + JALNOREN_PATH + "wonderland";

    /**
     * Another sibling under the shared SD folder, and it also has no trailing separator.
     */
    String AD_PATH = SD_PATH + JALNOREN_PATH + "ads";
    /**
     * The app-private files directory itself, which is the parent of RECORD_PATH and MP4_PATH; it
     * calls App.get() again rather than deriving the value from either of them.
     */
    String SELF_PATH = App.get().getFilesDir().getAbsolutePath();

    //sd卡写权限
    String PERMISSION_WRITE = "tostpermissionsetting";

    String ALREADY_PURCHASE = "ALREADY_PURCHASE";


    /**
     * Each UMENG_ and UM_ constant holds an opaque identifier string, so the field name and its
     * trailing comment, not the value, tell which event it stands for.
     */
    String UMENG_INFIX_EXPOSURE = "a3e447f94904450dbda5afc17f5e09c6";     //Infix_曝光
    String UMENG_INFIX_CLICK = "3bc152f714a549b1a41f817f8953fdaa";   //Infix_点击
    String UMENG_INFIX_BLIST_RESET = "1528544a222d4ddaa2cd9346acba09d9"; //Infix_黑名单重置


    String UMENG_INFIX_APK_COUNT = "47bc5f5a68794230b2951bc2becb7da4";
    String UMENG_INFIX_APK_COMPLETE = "ae74ab1a57ff43e78195b5c93089ec61";


    String UMENG_INFIX_APK_INSTALL_COUNT = "14064e42231447ea9bb53c75c4d309e4";
    String UMENG_INFIX_APK_INSTALL_COMPLETE = "d216e70441ed4889b127cba5a53abeee";

    String UMENG_REST_AD_EXPOSURE = "b0137a34d4c04cfe8a1f801e40f6278c";//休息_广告_曝光
    String UMENG_REST_SELFAD_EXPOSURE = "949705ced5764bb295e98ed8c1e011e9";//休息_自有广告_曝光


    /**
     * 休息数据相关友盟统计
     */
    String UMENG_REST_JSON_COUNT = "8fdb61240a864bea9200cfdc806b515d";//数据获取次数
    String UMENG_REST_JSON_SUCCESS = "00e329e266154f608df85f5855a08816";//数据成功次数
    String UMENG_REST_AUDIO_COUNT = "e5c7f4951a794778ae0102a1158fa5f7";//音频下载次数
    String UMENG_REST_AUDIO_SUCCESS = "e01aaacf48594dbd9d3573036f006ad8";//音频下载成功次数

    String UMENG_BOX_1_3_CLICK = "c0805107f2f148ab895f8e19063de5e2";
    String UMENG_BOX_4_6_CLICK = "bacbbab9a7374285a7eaded68c51c404";
    String UMENG_BOX_APK_COMPLETE = "dc0a381f997f44079be4af424e9195f0";
    String UMENG_BOX_APK_COUNT = "c95192fa815b4fb99d6107ded3dbf451";
    String UMENG_BOX_APK_INSTALL_COMPLETE = "d95ecf79eebf4e07981e7ba1153658bb";
    String UMENG_BOX_APK_INSTALL_COUNT = "7348a86a8dcf461f95bfda43e2e46c09";
    String UMENG_BOX_HOMEPAGE_BANNER_CLICK = "a14db6ddd7c94506acca5ab7e36b06be";
    String UMENG_BOX_HOMEPAGE_EXPOSURE = "4ad2a589a9f542abb1a2f8c56cb2a83b";
    String UMENG_BOX_LOGO_CLICK = "7a9348767eaa471884c83b94e50f3124";
    String UMENG_BOX_RECOMMEND_CLICK = "9c913aa08f0f4281a0782e35f9ec11d1";
    String UMENG_BOX_SPECIAL_BANNER_EXPOSURE = "1b24c26e7f2040b48540bb04c82e3479";
    String UMENG_BOX_SPECIAL_CLICK = "6207c161965c495e891a5430433a7059";

    String UMENG_INSTALLED_JALNOREN_APP_COUNT = "33a963ff9c784d7a9e6de9cc738ff6de";

    String UMENG_INTRODUCTION_APK_COMPLETE = "43ab0289fdd04d4ca33d75d990c04f49";
    String UMENG_INTRODUCTION_APK_COUNT = "2686f9a84b944180a6ce37c823e9504a";
    String UMENG_INTRODUCTION_APK_INSTALL_COMPLETE = "6a46a24d45134409adf8154859f27bbd";
    String UMENG_INTRODUCTION_APK_INSTALL_COUNT = "ddd74ab3f4554463a73b1b0a204871d7";

    String UMENG_PARENT_ENTER = "c4cb9816a16d4d36b789b40591b32913";
    String UMENG_PARENT_JUDGE = "a475382a8f33bd68ac1b259c92cf7a75";

    String UMENG_SDCARD_PERMISSIONS_DENIED = "fc9f0c86716e4918b9f6a3ef28e6dcdb";
    String UMENG_SDCARD_PERMISSIONS_GRANTED = "af9c23805c2546669234f8c694c26ae4";

    String UMENG_SHUTDOWN_APK_COMPLETE = "ce0cb2ba893141279cfd1b2037759d8f";
    String UMENG_SHUTDOWN_APK_COUNT = "aeb35d2b061641c58cd7ae90d5d09b85";
    String UMENG_SHUTDOWN_APK_INSTALL_COMPLETE = "0ac06b84f9db40af997102c13e6d0902";
    String UMENG_SHUTDOWN_APK_INSTALL_COUNT = "6d892f1805c24e87b1c2874fe9e11812";
    String UMENG_SHUTDOWN_BLIST_RESET = "0b1d6c21dbf248e8b91de4dfad024b7d";
    String UMENG_SHUTDOWN_CLICK = "a987a02a4d1f484d822ce6ddd59b39f9";
    String UMENG_SHUTDOWN_EXPOSURE = "1ec6579cd39048719bab649e3dfd2e93";
    String UMENG_SHUTDOWN_IMAGE_COUNT = "82e62458abc545419d02c0af81770de5";
    String UMENG_SHUTDOWN_IMAGE_SUCCESS = "2a702fa94ac54b44894167896c8dc867";
    String UMENG_SHUTDOWN_INDE_EXPOSURE = "0ae787e3619e40df9975e86e0a1e0ebc";
    String UMENG_SHUTDOWN_JSON_COUNT = "91e4395532e74a0eb3a9f1877997b489";
    String UMENG_SHUTDOWN_JSON_SUCCESS = "451a3d761d764689a4e1fb6eee2ec9a6";

    String UMENG_STARTUP_AD_IMAGE_DOWNLOAD_COUNT = "ea94162889d040e8ba959849b9806518";
    String UMENG_STARTUP_AD_IMAGE_DOWNLOAD_FAIL = "633ab827b1f342c382c1e03b6a5060b6";
    String UMENG_STARTUP_AD_IMAGE_DOWNLOAD_SUCCESS = "9e2cce998671413ba5648151ca4a4ac0";
    String UMENG_STARTUP_APK_COMPLETE = "418e3b49b3ba493dae094fa0d55e434c";
    String UMENG_STARTUP_APK_COUNT = "d716026a67684c4895e7ff0db8917512";
    String UMENG_STARTUP_APK_INSTALL_COMPLETE = "b166bb0133864069b0e59fced80d472b";
    String UMENG_STARTUP_APK_INSTALL_COUNT = "0a61410f0f0e482192367048c552944d";
    String UMENG_STARTUP_IMAGE_DOWNLOAD_COUNT = "c6299917eb324d12b2f340a5d1336a70";
    String UMENG_STARTUP_IMAGE_DOWNLOAD_FAIL = "a5daca3494a4459dbe297232d2f0a15e";
    String UMENG_STARTUP_IMAGE_DOWNLOAD_SUCCESS = "5dd020620871498d9226a12d2c6bc5c2";
    String UMENG_STARTUP_INDEPENDENT_APK_COMPLETE = "f78897c017be4d3f9c8f7aa9c4581283";
    String UMENG_STARTUP_INDEPENDENT_APK_COUNT = "a2c78de8ca5f4871ae7355766e868012";
    String UMENG_STARTUP_INDEPENDENT_APK_INSTALL_COMPLETE = "421f4fee493349549ba99027cb130721";
    String UMENG_STARTUP_INDEPENDENT_APK_INSTALL_COUNT = "8c7dad781f2d437bbc42530b5eaed10b";
    String UMENG_STARTUP_JSON_COUNT = "4950e0197dda4cdba1c94d89b03ea76c";
    String UMENG_STARTUP_JSON_FAIL = "019852c84c2f412d934f3365cff10aea";
    String UMENG_STARTUP_JSON_SUCCESS = "57e20c9ca05e43b083d31fe9ba1ea892";
    String UMENG_STATUP_BLIST_RESET = "ae9eecd99c0d46cea8dcf9156b75df61";

    String UMENG_UNLOCK_AD_SELECT_ERROR = "77382891d49e47508c316ac4b2901d11";
    String UMENG_UNLOCK_AD_SELECT_SUCCESS = "9dbc11acac62421ca6a03e3f18e3b538";
    String UMENG_UNLOCK_AD_SHOW = "0f3c161df8ed42f591c49b343713963d";
    String UMENG_UNLOCK_SELFAD_SELECT_ERROR = "77b4535c9d664a0d87df4e45a51046b9";
    String UMENG_UNLOCK_SELFAD_SELECT_SUCCESS = "8bbe52b7e22543ba9b0e62b0de579e7f";
    String UMENG_UNLOCK_SELFAD_SHOW = "e068cf8fc4294894b93d03612e5b4995";
    String UMENG_UNLOCK_ZIP_COUNT = "5865125b5c6346cc9e16dbc39fd3746a";
    String UMENG_UNLOCK_ZIP_SUCCESS = "74b93e22813344719b7d5923dd67a8ef";

    String UMENG_WELCOMERE_AD_APK_COMPLETE = "0a0fc36e654d4a3da017da3f8cd85abf";
    String UMENG_WELCOMERE_AD_APK_COUNT = "506fc43f480f4041b7de0f70f3474a45";
    String UMENG_WELCOMERE_AD_APK_INSTALL_COMPLETE = "72714c0024874531b47474af4525d33c";
    String UMENG_WELCOMERE_AD_APK_INSTALL_COUNT = "90d37c348db042468964b36dbc1c30d7";
    String UMENG_WELCOMERE_APK_COMPLETE = "9aa57e408b51420f8ed7831bc44a9b53";
    String UMENG_WELCOMERE_APK_COUNT = "1fb205de5135428e9f85c858b6fbc632";
    String UMENG_WELCOMERE_APK_INSTALL_COMPLETE = "4ba9718dc5464c25a5b0a057f3ace426";
    String UMENG_WELCOMERE_APK_INSTALL_COUNT = "03030b7b95e94df8aa8dd1b1ff950d7e";
    String UMENG_WELCOMERE_BLIST_RESET = "37c43dbef013446ead498fd285871455";
    String UMENG_WELCOMERE_IMAGE_COUNT = "bc0804ed134347e2825e2002cdcd5899";
    String UMENG_WELCOMERE_IMAGE_SUCCESS = "122677fda4ac483388e7db0d08e4d446";
    String UMENG_WELCOMERE_JSON_COUNT = "8fd27063390a48629653a6b5b8d51413";
    String UMENG_WELCOMERE_JSON_SUCCESS = "f8d6740619ea4355a1b9f5ca60cd5706";
    String UMENG_WELCOMERE_SOURCECODE = "7e1bc6f5b5be4b3497cb8bd42467bd8d";
    String UMENG_WELCOMERE_URL = "e2fac5d8b71b4732bc53aba92c065a11";
    String UMENG_WELCOMERE_VIDEO = "7f431bd760b1492b9b7ac69127781e7c";
    String UMENG_WELCOMERE_VIDEO_DOWNLOAD_COMPLETE = "805a3a3b7c124c66ad80b1ffc673a32a";
    String UMENG_WELCOMERE_VIDEO_DOWNLOAD_COUNT = "dfe6565b101b4746bd3c12ef5d82ba45";

    String UMENG_WELFARE_DETAILS_EXPOSURE = "d83a57e956af4dfe92ac3c3517f059d2";
    String UMENG_WELFARE_DETAIL_CLICK = "028fdbe8fe28411881b716050c423f9f";
    String UMENG_WELFARE_DOWONLOAD_COUNT = "dd48c49a1926495b803d14e068cef24d";
    String UMENG_WELFARE_EXPOSURE = "57c5a9ecc1f746b39fcc148c07d45a0e";
    String UMENG_WELFARE_JOIN_COUNT = "25d6c5195a5a4ced9fbe81612f0e38e8";
    String UMENG_WELFARE_JUMPTO_RECOMMENDAPP = "d322b3ed58fa43cd85d07d79d5bfa9b7";
    String UMENG_WELFARE_RECOMMENDAPP_COMPLETE = "66bbf29f0322412bbfe52fcc0bc96e6c";
    String UMENG_WELFARE_RECOMMENDAPP_INSTALL_COMPLETE = "d4e9e80e14b249fa9870168d8d6fceaa";
    String UMENG_WELFARE_RED_CLICK = "c0e77887d27049b282016a85e0d4c45d";
    String UMENG_WELFARE_RED_EXPOSURE = "f3c0b0a14248494e9e35109e4366b156";

    String UM_ANDROID_M_SDCARD_PERMISSIONS = "b90b858468b548539acc0079a9f7f269";
    String UM_DOWNLOAD_PIC_FAUILT = "c0a2c8ff8cd84dd38a0f0edb7f3fc08a";
    String UM_START_REQUEST_FAUILT = "907490f773b446078dd6825811be5dfd";

    /**
     * 家长验证请求结果
     * <p/>
     * 0 失败
     * 1 成功
     */
    interface ResultCode {
        /**
         * FAIL is 0 and SUCCESS is 1, the same numbers as REQUEST_FAIL and REQUEST_SUCCESS further
         * down; they belong to separate groups, so compare a result only against the group it came
         * from.
         */
        interface Verify {
            int FAIL = 0;
            int SUCCESS = 1;
        }
    }


    /**
     * The two file names share the same first character and differ only in the character after the
     * dot.
     */
    String KEYCHAIN_FILE_NAME = "b.b";//钥匙串文件名称
    String KEYCHAIN_FILE_NAME_REALTIME = "b.w";//钥匙串文件名称

    /**
     * Uses the same com.ralbetec.jalnoren prefix as JALNOREN_PATH, with one more segment added.
     */
    String WONDERLAND_PACKAGE_NAME = "com.ralbetec.jalnoren.wonderland";

    String DEBUG = "DEBUG";

    String TV_URL = "TV_URL";
    /**
     * This top-level ALL_AGE is "0", while MediaType.ALL_AGE is "2"; an unqualified ALL_AGE inside
     * an implementing class means this field, so refer to the nested one through MediaType.
     */
    String ALL_AGE = "0";
    String APP_AGE = "APP_AGE";
    String IS_UGAME = "IS_UGAME";
    String IS_GOOGLE_VENDING = "IS_GOOGLE_VENDING";
    String IS_HUAWEI_DRM = "IS_HUAWEI_DRM";
    String IS_FROM_WONDERLAND = "IS_FROM_WONDERLAND";
    String TD_CHANNEL = "TD_CHANNEL_ID";
    String INSTALL_APP_INFO = "INSTALL_APP_INFO";
    String TRACKING_ID = "and_tracking_id";
    String TV_XIAOMI_APPID = "and_tv_xiaomi_appid";
    String TV_XIAOMI_APPKEY = "and_tv_xiaomi_appKey";
    String GOOGLE_AD_TYPE = "and_google_ad_type";

    String USER_TIMEOUT = "USER_TIMEOUT";
    String VUNGLE_KEY = "VUNGLE_KEY";
    String BAIDUAPPX_ADID = "and_baiduappx_adld";
    String BAIDUAPPX_APIKEY = "and_baiduappx_apikey";
    String UM_WX_APPID = "and_um_wxappid";
    String UM_WX_APPSECRTE = "and_um_wxappsecrte";
    String UM_QQ_APPID = "and_um_qqappid";
    String UM_QQ_APPKEY = "and_um_qqappkey";
    String UM_SINA_ID = "and_um_sinaid";
    String UM_SINA_KEY = "and_um_sinakey";
    String UMENG_MESSAGE_SECRET = "and_um_message_secret";
    /**
     * Unlike the readable key names around it, this one holds an opaque identifier string, as
     * PLAY_TIME does further down.
     */
    String START_WITH_AGE = "5cb278c2f71c490ea8657eae43590796";

    String USER_BIRTH = "PCData_Birthday";
    String USER_BIRTH_YEAR = "PCData_Age";
    String USER_SEX = "PCData_Sex";


    String LOOPME_APPKEY_VIDEO = "loopme_appkey_video";
    String ADMOB_ADUNITID_VIDEO = "and_admob_adunitid_video";
    String ADMOB_ADUNITID_BANNER = "and_admob";


    String BAIDU_APP_SEC = "BaiduMobAd_APP_SEC";
    String BAIDU_APP_ID = "BaiduMobAd_APP_ID";
    String BAIDU_APP_SPACE_ID = "and_baiduad_app_space_id";

    String QH_360_ID = "QH_360_ID";

    String MSC_ID = "MSC_ID";
    String NO_BANNER_STATE = "NO_BANNER_STATE";

    String LENOVOAD_OPEN_ID = "and_lenovo_ad_open_id";

    String COPY_SDCARD = "and_copy_sdcard";
    String GDT_APPID = "and_gdt_appid";
    String GDT_BANNERPOSID = "and_gdt_bannerposid";

    String ADROI_SDK_APP_ID = "ADROI_SDK_APP_ID";
    String ADROI_SDK_CHANNEL_ID = "ADROI_SDK_CHANNEL_ID";
    String AD_REQUEST_STATUS = "and_ad_request_status";

    /**
     * The trailing hyphen keeps an appended part separate, for example OL_VIDEO_LIST_JSON + "7"
     * gives "OL_VIDEO_LIST_JSON-7".
     */
    String OL_VIDEO_LIST_JSON = "OL_VIDEO_LIST_JSON-";

    String GDT_NATIVEAD = "and_gdt_native_id";

    /**
     * Meant to be joined with a name, for example PluginPrefix + "x" gives "plugin_x".
     */
    String PluginPrefix = "plugin_";

    String NEW_TD_APP_ID = "NEW_TD_APP_ID";

    String GET_PURCHASE = "GET_PURCHASE";

    String REWARD_UPDATE_TIME = "REWARD_UPDATE_TIME";

    String START_TIME = "START_TIME";

    String END_TIME = "END_TIME";

    String PLAY_TIME = "ac0847f904a742ed89b375230d8302fd";

    String GAME_TIME = "GAME_TIME";

    String INFIX_LAST_TIME = "ad_time_record";

    String FULL_SCREEN = "FULL_SCREEN";

    String UMENG_CHANNE = "UMENG_CHANNEL";

    String INTO_BLACKLIST_TIME = "2";
    String THIS_MONTH_TRAFFIC = "THIS_MONTH_TRAFFIC";

    String WL_PUSH_RESULT = "WL_PUSH_RESULT";

    String REST_WAKETIME = "wakeTime";
    String REST_SLEEPTIME = "sleepTime";
    String REST_SETTING_STATE = "isOpen";
    String REST_TIME_NEW = "restTime_new";


    String WIFI = "WIFI";

    /**
     * 请求码84__
     */
    interface RequestCode {

        /**
         * All fifteen codes are distinct and lie between 8401 and 8462, inside the 84 prefix named
         * above; a new code should take an unused 84xx value so each returned result can still be
         * told apart.
         */
        int PLAY_VIDEO_OL = 8401;

        /**
         * 读信息
         */
        int REQUSET_READ_PHONE_STATE = 8461;

        int REQUSET_OPEN_BROWSER = 8460;

        /**
         * 请求回到休息
         */
        int REST_BACK = 8403;

        /**
         * 打开父母中心
         */
        int ENTER_PARENTCENTER = 8404;

        /**
         * 录音
         */
        int REQUSET_RECORD_NEW = 8451;

        int REQUSET_RECORD_MSC = 8452;

        /**
         * 录制sdcard
         */
        int REQUSET_RECORD_SDCARD = 8453;

        int SHOW_BABYBUSPUSH = 8455;
        /**
         * 打开视频
         */
        int PLAY_YOUTUBE = 8408;

        int SHOW_VUNGLE = 8409;

        int WELCOME_SCENE = 8462;

        int REQUEST_ALBUM = 8411;

        int SHOW_NATIVEAD = 8405;

        int UNINSTALL = 8402;
    }

    /**
     * 家长验证来源枚举
     */
    interface VerifyKind {
        /**
         * 默认没有来源
         */
        int TITLE_DEFAULT = 0;

        /**
         * The four values run from 0 to 3 with no gaps, and 0 means no source was given.
         */
        int TITLE_PARENT = 1;

        int TITLE_CENTER = 2;
        /**
         * 网络异常
         */
        int TITLE_NETWORK = 3;

    }

    ;

    /**
     * 节目来源
     */
    interface ShowFrom {
        /**
         * 游戏中开始游戏
         */
        String FROM_NATIVE = "0";
        /**
         * 游戏中播放节目
         */
        String FROM_GAME = "1";
        /**
         * REST播放节目
         */
        String FROM_REST = "2";
    }

    /**
     * 媒体来源
     */
    interface MediaType {
        /**
         * 独立媒体
         */
        String INDEPENDENT = "1";
        /**
         * 全年龄
         */
        String ALL_AGE = "2";
        /**
         * 独龄
         */
        String ONE_AGE = "3";
    }

    /**
     * 支持的广告类型
     */
    interface AdType {
        /**
         * Values run from 0 to 10 with 6 absent, so a stored type of 6 matches none of these
         * names.
         */
        int AD_CLOSE = 0;//广告关闭
        int AD_BAIDUAPPX = 1;//百度appx
        int AD_BAIDUAD = 2;//百度广告
        int AD_QIHU360 = 3;//奇虎360
        int AD_GDT = 4;//广点通
        int AD_MANGO = 5;//芒果
        int AD_JALNOREN = 7;//自有广告
        int AD_ADMOB = 8;//AdMob
        int AD_LENOVO = 9;//联想
        int AD_ADROI = 10;//Adroi
    }


    /**
     * 广告类型
     */
    public class BBAdType {
        /**
         * A class nested in an interface is implicitly public and static. Its constants run from 1
         * to 12 with no gaps. They are separate from the AdType numbers even where the values
         * coincide, for example BOX is 7 here and AD_JALNOREN is 7 in AdType.
         */
        public final static int STARTUP = 1;              //开机
        public final static int SHUTDOWN = 2;             //游戏关闭
        public final static int INFIX = 3;                //插屏
        public final static int WELCOME_RE = 4;           //APP回闪
        public final static int GAME_RE = 5;              //游戏回闪
        public final static int PUSH = 6;                 //推送
        public final static int BOX = 7;                  //应用吧广告
        public final static int INTRODUCTION = 8;         //引导页广告
        public final static int UNLOCK = 9;               //解锁广告
        public final static int REST = 10;                //休息广告
        public final static int WELCOME = 11;             //首页广告
        public final static int WELFARE = 12;             //福利社广告

    }

    /**
     * Each key is formed by appending a suffix to PREFIX, for example EN is "YOUTUBE_KEYS_EN".
     */
    interface YOUTUBE_KEYS {
        String PREFIX = "YOUTUBE_KEYS_";
        String EN = PREFIX + "EN";
        /**
         * Evaluated once, when YOUTUBE_KEYS is first initialised; if UIUtil.getUpForeignLanguage()
         * returned "EN" then, KEY would equal EN, and later language changes would not update it
         * during the same process.
         */
        String KEY = PREFIX + UIUtil.getUpForeignLanguage();
    }

    /**
     * The numbering is reversed from the line order: the extra kind is 2 and the normal
     * full-screen kind is 1.
     */
    int EXTRA_SCREEN_VIDEO = 2;//额外的全屏广告
    int FULL_SCRREN_VIDEO = 1;//普通全屏广告

    /**
     * The same 1 and 0 as AD_OPEN_STATUS and AD_CLOSE_STATUS just below, but each pair carries its
     * own meaning and they should not be swapped for one another.
     */
    int REQUEST_SUCCESS = 1;//联网请求广告
    int REQUEST_FAIL = 0;//不再联网请求广告


    int AD_CLOSE_STATUS = 0;
    int AD_OPEN_STATUS = 1;

    /**
     * A different number from RequestCode.UNINSTALL, which is 8402, so the two cannot stand in for
     * each other.
     */
    int UNINSTALL_CODE = 10;

    /**
     * Width and height form a pair, 320 by 50, a 32 to 5 ratio; their unit is set by the callers.
     */
    int BANNER_HEIGHT = 50;
    int BANNER_WIDTH = 320;


    String AD_TEXT = "广告";

    /**
     * The f suffix is required here, because a plain 0.6 literal is a double and cannot be
     * assigned to a float field without a cast.
     */
    float MARK_LAYOUT_ALPHA = 0.6f;
}
