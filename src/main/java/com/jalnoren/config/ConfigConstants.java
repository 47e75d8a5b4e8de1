/*
 * Holds the string keys under which remote configuration entries are looked up; elsewhere, for
 * example, PARENT_CENTER_CONTACT is passed to ConfigManager.getAllConfig to fetch the contact
 * entries as ContactBean objects. Every value starts with the same "matrix_" prefix. Most keys are
 * final, but six are plain static fields, so any code may reassign them, and every lookup after
 * that uses the new key.
 */
package com.jalnoren.config;

/**
 * Used only through its static fields; it declares no constructor, so Java gives it a public
 * no-argument one.
 */
public class ConfigConstants {
    /**
     * 中立方 - 注销账号
     */
    public static final String DELETE_ACCOUNT_CONFIG = "matrix_Overseas_Delete_Account_Config";
    /**
     * 中立方 - 首页会员入口
     */
    public static final String HOME_VIP_ENTRY = "matrix_Overseas_Home_Vip_Entrance";


    /**
     * 华为market下载
     */
    public static String HW_MARKET_DOWNLOAD = "matrix_Hw_Market_Download";

    /**
     * Unlike its neighbours this key has no description; it is final, so its value cannot change
     * at runtime.
     */
    public static final String MATRIX_BUS_BOX_URL = "matrix_Bus_Box_Url";

    /**
     * AudioAlbum上报
     */
    public static String HOME_AUDIO_ALBUM = "matrix_HomeAudioAlbum";
    /**
     * 法律开关
     */
    public static final String LOGIN_PRIVACY_SWITCH = "matrix_Overseas_Login_Privacy_Switch";

    /**
     * 奖励去广告配置
     */
    public static final String REWARD_REMOVE_AD_CONFIG = "matrix_Overseas_Reward_Remove_Ad_Config";

    /**
     * GooglePlay开启奖励的类型
     */
    public static final String PURCHASE_REWARD_TYPE = "matrix_Overseas_Reward_Config";


    /**
     * 评分弹窗
     */
    public static final String SHOW_RATE_DIALOG = "matrix_Show_Rate_Dialog";

    /**
     * 会员中心到首页的跳转图标
     */
    public static final String MATRIX_INAPPSHOP_COMMON = "matrix_InAppShop_Common";
    /**
     * 会员中心到会员页跳转（去广告）图标
     */
    public static final String MATRIX_INAPPSHOP_VIPLINK = "matrix_InAppShop_VipLink";

    /**
     * 密语码
     */
    public static String PC_QRCode = "matrix_PC_QRCode";


    /**
     * 介绍音频
     */
    public static String QIQI_INTRODUCTION_AUDIO = "matrix_QIQI_Introduction_audio";

    /**
     * 启动页头像推送
     */
    public static String WelcomeScene_Push_Icon = "matrix_WelcomeScene_Push_Icon";
    /**
     * 九宫格背景
     */
    public static String WALL_VIEW_BG = "matrix_GP_9Logo_bg";
    /**
     * 活动领奖
     */
    public static final String PARENT_CENTER_ACTIVITY = "matrix_GP_PC_activity";
    /**
     * 联系我们
     */
    public static final String PARENT_CENTER_CONTACT = "matrix_GP_PC_contact";
    /**
     * 去广告入口
     */
    public static final String REMOVE_AD_ENTRY = "matrix_Remove_Ad_Entry";
    /**
     * 更新配置
     */
    public static final String MATRIX_JALNOREN_UPDATE_OVERSEA = "matrix_JalnoRen_Update_Oversea";
    /**
     * 热修复信息
     */
    public static final String MATRIX_HOT_FIX = "matrix_Hot_Fix";


}
