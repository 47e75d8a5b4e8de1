/*
 * Describes a single ad unit as a mutable bean: its content (image URL, text source, H5 data), how
 * it opens, who supplies it, and the weight used to rank it. Integer codes for source, open type
 * and show type are exposed as constants with matching static getters. A weight area holds an
 * inclusive numeric range that betweenArea tests, and compareTo orders units by weight alone,
 * ascending.
 */
package com.jalnoren.plugin.babybusad.logic;

public class BBADUnitData implements Comparable<BBADUnitData> {

	private String h5Data;

	/**
	 * The banner helpers in this document read this code: 2 makes them return textSource, 4 makes
	 * them return h5Data or build the banner JSON, and any other value gives an empty result.
	 */
	private int materialType;

	private String textSource;

	private String openSkUrl;

	private String sk;

	private String umKey;

	private String exposureUrl;

	private String id;

	private String detail;

	private String appKey;

	private String ext1;

	private String ext2;

	private String ext3;

	/**
	 * Sort is stored only; compareTo ignores it and ranks purely by weight.
	 */
	private int sort;

	private int adType;

	// 应用名称
	private String appName;

	// 广告图片地址
	private String url;

	private String adID;

	private String name;

	// 0:非BabyBus;1:BabyBus自己
	private int source;

	// 落地页地址
	private String detailUrl;

	// 0:None,1:Url,2:Down(Redirect),3:Down(Channel),4:Phone,5:Video,6:Sound,7:Map
	private int openType;

	// 打开地址
	private String openUrl;

	// 权重
	private int weight;

	// 置顶
	private int isTop;

	// 显示类型（下载展示方式 1：点击展示，2：安装展示，3：一直显示）
	private int showType;

	// 推广的类型
	private int promotionType;

	public String getH5Data() {
		return h5Data;
	}

	public void setH5Data(String h5Data) {
		this.h5Data = h5Data;
	}

	public int getMaterialType() {
		return materialType;
	}

	public void setMaterialType(int materialType) {
		this.materialType = materialType;
	}

	public String getTextSource() {
		return textSource;
	}

	public void setTextSource(String textSource) {
		this.textSource = textSource;
	}

	public String getOpenSkUrl() {
		return openSkUrl;
	}

	public void setOpenSkUrl(String openSkUrl) {
		this.openSkUrl = openSkUrl;
	}

	public String getSk() {
		return sk;
	}

	public void setSk(String sk) {
		this.sk = sk;
	}

	public String getUmKey() {
		return umKey;
	}

	public void setUmKey(String umKey) {
		this.umKey = umKey;
	}

	public String getExposureUrl() {
		return exposureUrl;
	}

	public void setExposureUrl(String exposureUrl) {
		this.exposureUrl = exposureUrl;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAdID() {
		return adID;
	}

	public void setAdID(String adID) {
		this.adID = adID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public int getOpenType() {
		return openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public String getOpenUrl() {
		return openUrl;
	}

	public void setOpenUrl(String openUrl) {
		this.openUrl = openUrl;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Returns the raw int flag rather than a boolean; setTop stores whatever int it is given
	 * without checking it.
	 */
	public int isTop() {
		return isTop;
	}

	public void setTop(int isTop) {
		this.isTop = isTop;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	/**
	 * These constants name the integer codes stored in source, openType and showType; the setters
	 * do not check that a stored value is one of them.
	 */
	public static final int ADUnitSource_THRID = 0;

	public static final int ADUnitSource_JALNOREN = 1;

	public static final int ADUnitOpenType_NONE = 0;

	public static final int ADUnitOpenType_URL = 1;

	public static final int ADUnitOpenType_DOWN_REDIRECT = 2;

	public static final int ADUnitOpenType_DOWN_CHANNEL = 3;

	public static final int ADUnitOpenType_PHONE = 4;

	public static final int ADUnitOpenType_VIDEO = 5;

	public static final int ADUnitOpenType_SOUND = 6;

	public static final int ADUnitOpenType_MAP = 7;

	public static final int ADUnitShowType_MUST_CLICK = 1;

	public static final int ADUnitShowType_MUST_INSTALL = 2;

	public static final int ADUnitShowType_ALWAYS = 3;

	/**
	 * Each static getter returns its constant unchanged, for callers that want a method instead of
	 * the field.
	 */
	public static int getAdunitsourceThrid() {
		return ADUnitSource_THRID;
	}

	public static int getAdunitsourceJalnoren() {
		return ADUnitSource_JALNOREN;
	}

	public static int getAdunitopentypeNone() {
		return ADUnitOpenType_NONE;
	}

	public static int getAdunitopentypeUrl() {
		return ADUnitOpenType_URL;
	}

	public static int getAdunitopentypeDownRedirect() {
		return ADUnitOpenType_DOWN_REDIRECT;
	}

	public static int getAdunitopentypeDownChannel() {
		return ADUnitOpenType_DOWN_CHANNEL;
	}

	public static int getAdunitopentypePhone() {
		return ADUnitOpenType_PHONE;
	}

	public static int getAdunitopentypeVideo() {
		return ADUnitOpenType_VIDEO;
	}

	public static int getAdunitopentypeSound() {
		return ADUnitOpenType_SOUND;
	}

	public static int getAdunitopentypeMap() {
		return ADUnitOpenType_MAP;
	}

	public static int getAdunitshowtypeMustClick() {
		return ADUnitShowType_MUST_CLICK;
	}

	public static int getAdunitshowtypeMustInstall() {
		return ADUnitShowType_MUST_INSTALL;
	}

	public static int getAdunitshowtypeAlways() {
		return ADUnitShowType_ALWAYS;
	}

	/**
	 * Inclusive lower and upper bounds of this unit's weight area; both default to 0 until set, so
	 * an unset unit matches only 0.
	 */
	private int weightAreaMin;

	private int weightAreaMax;

	public void setWeightAreaMin(int min) {
		this.weightAreaMin = min;
	}

	public int getWeightAreaMin() {
		return this.weightAreaMin;
	}

	public void setWeightAreaMax(int max) {
		this.weightAreaMax = max;
	}

	public int getWeightAreaMax() {
		return this.weightAreaMax;
	}

	/**
	 * Returns true when num lies inside the inclusive range. For min 10 and max 19, 10 and 19 give
	 * true while 9 and 20 give false; if min is greater than max no number matches.
	 */
	public boolean betweenArea(int num) {
		boolean result = false;

		if (this.getWeightAreaMin() <= num && num <= this.getWeightAreaMax()) {
			result = true;
		}

		return result;
	}

	/**
	 * Orders by weight only, lower first: this weight 3 against another's 5 gives -1, 5 against 3
	 * gives 1, and equal weights give 0, so a stable sort such as Collections.sort keeps
	 * equal-weight units in their input order. A null argument throws NullPointerException at the
	 * first getWeight call.
	 */
	@Override
	public int compareTo(BBADUnitData another) {
		int result = 0;

		if (another.getWeight() > this.getWeight()) {
			result = -1;
		} else if (another.getWeight() < this.getWeight()) {
			result = 1;
		}

		return result;
	}

}
