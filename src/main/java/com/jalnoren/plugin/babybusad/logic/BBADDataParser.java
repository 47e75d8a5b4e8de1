/*
 * Turns ad-server JSON response strings into ad model objects. Each public entry point returns an
 * empty result for null or "" input, or when "status" is not the string "1", and otherwise walks
 * the "data" array. The listing parsers map every element to an id, app key and install-check
 * record, while parse reads only the first element and fills one group per placement key. Groups
 * hold the show and upload rules plus unit records, whose encrypted jump URLs are decoded through
 * the shared CodeC key. Malformed JSON or non-numeric rule fields make the calls throw.
 */
package com.jalnoren.plugin.babybusad.logic;

import com.jalnoren.utils.CodeC;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据解析类
 */
public class BBADDataParser {
	/** 同级广告和自发广告列表(同级跳转广告) */
	public static ArrayList<BBADListingUnitData> parseListing(String result) throws JSONException {

		// Elements keep server order. An element that is not a JSON object throws
		// ClassCastException, and a missing "status" or "data" key throws JSONException.
		ArrayList<BBADListingUnitData> listing = new ArrayList<BBADListingUnitData>();

		// 始终返回的对像
		if (result != null && !"".equals(result)) {
			JSONObject mJSONObject = new JSONObject(result);
			String status = mJSONObject.getString("status");
			// 只有状态值为1的时候才正确
			if (isStatusOk(status)) {
				JSONArray data = mJSONObject.getJSONArray("data");
				if (data != null && data.length() > 0) {
					for (int i = 0; i < data.length(); i++) {
						Object object = data.get(i);
						// 把对像转换为JSONObject对像
						JSONObject o = (JSONObject) object;
						// 解析数据并放入集合
						BBADListingUnitData d = doParseListing(o);
						listing.add(d);

					}
				}
			}
		}

		return listing;
	}

	/** 同级广告和自发广告列表(同级跳转广告) */
	public static ArrayList<BBADListingUnitData> parseListingShutdown(String result) throws JSONException {

		// Same flow as parseListing, except that each element goes through doParseListingShutdown,
		// which reads the same three keys.
		ArrayList<BBADListingUnitData> listing = new ArrayList<BBADListingUnitData>();

		// 始终返回的对像
		if (result != null && !"".equals(result)) {
			JSONObject mJSONObject = new JSONObject(result);
			String status = mJSONObject.getString("status");
			// 只有状态值为1的时候才正确
			if (isStatusOk(status)) {
				JSONArray data = mJSONObject.getJSONArray("data");
				if (data != null && data.length() > 0) {
					for (int i = 0; i < data.length(); i++) {
						Object object = data.get(i);
						// 把对像转换为JSONObject对像
						JSONObject o = (JSONObject) object;
						// 解析数据并放入集合
						BBADListingUnitData d = doParseListingShutdown(o);
						listing.add(d);

					}
				}
			}
		}

		return listing;
	}

	/**
	 * 广告解析
	 * 
	 * @param result
	 * @return
	 * @throws Exception
	 */
	public static BBADWholeData parse(String result) throws Exception {
		// Starts from an empty BBADWholeData, so callers get an object even for blank input or a
		// failed status. The method declares Exception because group parsing can raise
		// NumberFormatException.
		BBADWholeData mWholeData = new BBADWholeData();
		// 始终返回的对像
		if (result != null && !"".equals(result)) {
			JSONObject mJSONObject = new JSONObject(result);
			String status = mJSONObject.getString("status");
			// 只有状态值为1的时候才正确
			if (isStatusOk(status)) {
				JSONArray data = mJSONObject.getJSONArray("data");
				if (data != null && data.length() > 0) {
					// Only the first element is parsed; any later elements are ignored.
					Object object = data.get(0);
					// 把对像转换为JSONObject对像
					JSONObject o = (JSONObject) object;
					// 解析数据
					mWholeData = doParse(o);
				}
			}
		}

		return mWholeData;
	}

	// ---------------------------------------------------------------------------------------------------

	/***
	 * *************************************************************
	 * 解析协议：广告数据
	 * *************************************************************
	 */

	/**
	 * 解析各种位置数据
	 * 
	 * @param data
	 * @return
	 * @throws Exception
	 */
	private static BBADWholeData doParse(JSONObject data) throws Exception {
		BBADWholeData result = new BBADWholeData();
		// An empty object skips every setter and returns the BBADWholeData as constructed.
		if (data != null && data.length() > 0) {
			// Each of the eleven placements is optional; a missing key leaves its variable null.
			JSONObject startup = null;
			JSONObject shutdown = null;
			JSONObject infix = null;
			JSONObject inside_1 = null;
			JSONObject inside_2 = null;
			JSONObject inside_3 = null;
			JSONObject banner = null;
			JSONObject video = null;
			JSONObject transition = null;
			JSONObject pause = null;
			JSONObject push = null;

			//存在startup
			if (data.has("startup")) {
				startup = data.getJSONObject("startup");
			}

			//存在shutdown
			if (data.has("shutdown")) {
				shutdown = data.getJSONObject("shutdown");
			}

			//存在infix
			if (data.has("infix")) {
				infix = data.getJSONObject("infix");
			}

			//存在inside_1
			if (data.has("inside_1")) {
				inside_1 = data.getJSONObject("inside_1");
			}

			//存在inside_2
			if (data.has("inside_2")) {
				inside_2 = data.getJSONObject("inside_2");
			}

			//存在inside_3
			if (data.has("inside_3")) {
				inside_3 = data.getJSONObject("inside_3");
			}

			//存在transition
			if (data.has("transition")) {
				transition = data.getJSONObject("transition");
			}

			//存在banner
			if (data.has("banner")) {
				banner = data.getJSONObject("banner");
			}

			//存在video
			if (data.has("video")) {
				video = data.getJSONObject("video");
			}

			//存在pause
			if (data.has("pause")) {
				pause = data.getJSONObject("pause");
			}

			//存在push
			if (data.has("push")) {
				push = data.getJSONObject("push");
			}

			// doParseGroup turns null into an empty group, so every placement setter receives a
			// non-null group.
			result.setStartup(doParseGroup(startup));
			result.setShutdown(doParseGroup(shutdown));
			result.setInfix(doParseGroup(infix));
			result.setInside1(doParseGroup(inside_1));
			result.setInside2(doParseGroup(inside_2));
			result.setInside3(doParseGroup(inside_3));
			result.setTransition(doParseGroup(transition));
			result.setBanner(doParseGroup(banner));
			result.setVideo(doParseGroup(video));
			result.setPause(doParseGroup(pause));
			result.setPush(doParseGroup(push));
		}
		return result;
	}

	/** 解析同级广告和自发广告的数据格式 */
	private static BBADListingUnitData doParseListing(JSONObject data) throws JSONException {
		BBADListingUnitData po = new BBADListingUnitData();
		// Missing keys fall back to id 0, app_key null and is_check_install 0. A present but
		// non-numeric id or is_check_install throws JSONException.
		if (data != null && data.length() > 0) {
			int id = 0;
			String app_key = null; 
			int is_check_install = 0;

			//id
			if (data.has("id")) {
				id = data.getInt("id");
			}

			//包名
			if (data.has("app_key")) {
				app_key = data.getString("app_key");
			}

			//是否安装
			if (data.has("is_check_install")) {
				is_check_install = data.getInt("is_check_install");
			}

			po.setId(id);
			po.setAppKey(app_key);
			po.setCheckInstall(is_check_install);
		}

		return po;
	}

	/** 解析同级广告和自发广告的数据格式 */
	private static BBADListingUnitData doParseListingShutdown(JSONObject data) throws JSONException {
		BBADListingUnitData po = new BBADListingUnitData();
		// Reads the same keys with the same defaults as doParseListing.
		if (data != null && data.length() > 0) {
			int id = 0;
			String app_key = null;
			int is_check_install = 0;

			//id
			if (data.has("id")) {
				id = data.getInt("id");
			}

			//包名
			if (data.has("app_key")) {
				app_key = data.getString("app_key");
			}

			//是否安装
			if (data.has("is_check_install")) {
				is_check_install = data.getInt("is_check_install");
			}

			po.setId(id);
			po.setAppKey(app_key);
			po.setCheckInstall(is_check_install);
		}

		return po;
	}

	/**
	 * 把广告的数据转化为指定的格式
	 * 
	 * @param object
	 * @return
	 * @throws Exception
	 */
	private static BBADGroupData doParseGroup(JSONObject object) throws Exception {
		BBADGroupData result = new BBADGroupData();
		// A null object, meaning the placement was absent, yields a group with null data and both
		// rules 0.
		if (object != null) {
			JSONArray data = null;
			String show_rule = null;
			String upload_rule = null;

			//存在data数据
			if (object.has("data")) {
				data = object.getJSONArray("data");
			}

			//存在广告显示规则
			if (object.has("show_rule")) {
				show_rule = object.getString("show_rule");
			}

			//存在广告上传规则
			if (object.has("upload_rule")) {
				upload_rule = object.getString("upload_rule");
			}

			// An empty data array leaves data null rather than an empty list.
			if (data != null && data.length() > 0) {
				result.setData(doParseUnit(data));
			}

			// 显示
			if (show_rule != null) {
				// Rules arrive as strings and are trimmed before parsing: " 2 " becomes 2, while
				// "" or "a" throws NumberFormatException and aborts the whole parse.
				result.setShowRule(Integer.parseInt(show_rule.trim()));
			}

			// 上传
			if (upload_rule != null) {
				result.setUploadRule(Integer.parseInt(upload_rule.trim()));
			}
		}
		return result;
	}

	/**
	 * 解析广告中的列表数据单条数据
	 * 
	 * @param object
	 * @return
	 * @throws Exception
	 */
	private static ArrayList<BBADUnitData> doParseUnit(JSONArray object) throws Exception {
		ArrayList<BBADUnitData> result = new ArrayList<BBADUnitData>();
		if (object != null && object.length() > 0) {

			for (int j = 0; j < object.length(); j++) {

				// Every element must be a JSON object, otherwise getJSONObject throws
				// JSONException.
				JSONObject o = object.getJSONObject(j);

				// 静态参数
				BBADUnitData data = new BBADUnitData();
				String id = null; // id
				String ad_id = null; // 广告id
				int ad_type = 0; // 广告类型
				String name = null; // 主应用的App名称
				int source = 0; // 广告来源
				String url = null; // 图片地址
				String detail = null; // 介绍文字
				String detail_url = null; // 活动详情页面
				int promotion_type = 0; // 推广类型
				String open_url = null; // 跳转url
				String open_sk_url = null; // 跳转url(sk加密)
				String app_name = null; // 推广的App名称
				String app_key = null; // 推广的包名
				int sort = 0; // 排序
				String ext1 = null; // 预留1
				String ext2 = null; // 预留2
				String ext3 = null; // 预留3
				String exposure_url = null; // 计费展示
				String sk = null; // sk
				String um_key = null; // umeng
				int open_type = 0; // 跳转类型
				int weight = 0; // 权重
				int is_top = 0; // 是否置顶
				int show_type = 0; // 展示类型
				int material_type = 0; // 素材类型
				String text_source = null; // 文本源
				String h5Data = null;

				// id
				if (o.has("id")) {
					id = o.getString("id");
				}
				// 广告id
				if (o.has("ad_id")) {
					ad_id = o.getString("ad_id");
				}
				// 广告类型
				if (o.has("ad_type")) {
					ad_type = o.getInt("ad_type");
				}
				// 主应用的App名称
				if (o.has("name")) {
					name = o.getString("name");
				}
				// 广告来源
				if (o.has("source")) {
					// source, sort and open_type are read as strings and trimmed, and a blank
					// value becomes "0", so "source": " " yields 0; any other non-numeric text
					// throws NumberFormatException.
					String src = o.getString("source").trim();
					if (src == null || "".equals(src)) {
						src = "0";
					}
					source = Integer.parseInt(src);
				}
				// 图片地址
				if (o.has("url")) {
					url = o.getString("url");
				}
				// 介绍文字
				if (o.has("detail")) {
					detail = o.getString("detail");
				}
				// 活动详情页面
				if (o.has("detail_url")) {
					detail_url = o.getString("detail_url");
				}
				// 推广类型
				if (o.has("promotion_type")) {
					promotion_type = o.getInt("promotion_type");
				}
				// 跳转url
				if (o.has("open_url")) {
					open_url = o.getString("open_url");
				}
				// 跳转url(sk加密)
				if (o.has("open_sk_url")) {
					open_sk_url = o.getString("open_sk_url");
				}
				// 推广的App名称
				if (o.has("app_name")) {
					app_name = o.getString("app_name");
				}
				// 推广的包名
				if (o.has("app_key")) {
					app_key = o.getString("app_key");
				}
				// 排序
				if (o.has("sort")) {
					String srt = o.getString("sort").trim();
					if (srt == null || "".equals(srt)) {
						srt = "0";
					}
					sort = Integer.parseInt(srt);
				}
				// 预留1
				if (o.has("ext1")) {
					ext1 = o.getString("ext1");
				}
				// 预留2
				if (o.has("ext2")) {
					ext2 = o.getString("ext2");
				}
				// 预留3
				if (o.has("ext3")) {
					ext3 = o.getString("ext3");
				}
				// 计费展示
				if (o.has("exposure_url")) {
					exposure_url = o.getString("exposure_url");
				}
				// sk
				if (o.has("sk")) {
					sk = o.getString("sk");
				}
				// umeng
				if (o.has("um_key")) {
					um_key = o.getString("um_key");
				}
				// 跳转类型
				if (o.has("open_type")) {
					String type = o.getString("open_type").trim();
					if (type == null || "".equals(type)) {
						type = "0";
					}
					open_type = Integer.parseInt(type);
				}
				//解析跳转地址
				try {
					// Runs only when sk is non-empty. CodeC.sk is static and shared, so it is set
					// before decoding, and both decodes then use this unit's key. open_type is
					// parsed above because it is checked here: for type 4 open_url keeps its plain
					// value, and for any other type it is replaced by the decoded URL.
					if (sk != null && !"".equals(sk)) {
						CodeC.sk = sk.trim();
						String de_um_key = "";
						if (um_key != null && !"".equals(um_key)) {
							de_um_key = CodeC.decode(um_key);
						}
						String de_open_sk_url = "";
						if (open_sk_url != null && !"".equals(open_sk_url)) {
							de_open_sk_url = CodeC.decode(open_sk_url);
						}
						// Assignment happens only after both decodes succeed, so if either decode
						// throws, the catch leaves open_url, open_sk_url and um_key raw. An absent
						// encrypted field becomes "" here, so with open_type 2 and no open_sk_url,
						// open_url also ends up "".
						open_sk_url = de_open_sk_url;
						if (open_type != 4) {
							open_url = open_sk_url;
						}
						um_key = de_um_key;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 素材类型
				if (o.has("material_type")) {
					material_type = o.getInt("material_type");
				}
				// 文本源
				if (o.has("text_source")) {
					text_source = o.getString("text_source");
				}
				//h5数据
				if (o.has("h5_data")) {
					h5Data = o.getString("h5_data");
				}

				// 封装数据结构
				data.setAdID(ad_id);
				data.setName(name);
				data.setAppName(app_name);
				data.setSource(source);
				data.setUrl(url);
				data.setDetailUrl(detail_url);
				data.setOpenType(open_type);
				data.setOpenUrl(open_url);
				data.setOpenSkUrl(open_sk_url);
				data.setWeight(weight);
				data.setTop(is_top);
				data.setShowType(show_type);
				data.setAppKey(app_key);
				data.setExt1(ext1);
				data.setExt2(ext2);
				data.setExt3(ext3);
				data.setExposureUrl(exposure_url);
				data.setAdType(ad_type);
				data.setId(id);
				data.setDetail(detail);
				data.setPromotionType(promotion_type);
				data.setSort(sort);
				// The raw sk is stored, while um_key holds its decoded value when sk was present.
				data.setSk(sk);
				data.setUmKey(um_key);
				data.setOpenType(open_type);
				data.setMaterialType(material_type);
				data.setTextSource(text_source);
				data.setH5Data(h5Data);

				result.add(data);
			}
		}
		return result;
	}

	/**
	 * 判断数据的返回状态
	 * 
	 * @param status
	 * @return
	 */
	private static boolean isStatusOk(String status) {
		boolean result = false;

		// An exact string match: null, " 1" and "01" all count as failure.
		if ("1".equals(status)) { // 成功
			result = true;
		}
		return result;
	}

}
