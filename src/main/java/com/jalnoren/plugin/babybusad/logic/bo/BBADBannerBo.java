/*
 * Turns an ad unit into strings for a banner view: getADData builds a JSON object only from
 * material type 4, storing the copied fields in static state shared by every call, and
 * getADData4WebSource returns the unit's raw text or H5 payload.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import com.jalnoren.plugin.babybusad.logic.BBADUnitData;

public class BBADBannerBo extends BBADBaseBo {

	private static String adId = "-1";

	private static String appLink;

	private static int openType;

	private static String appName;

	private static String exprosureUrl;

	private static String appKey;

	private static String umKey;

	public static String getADData(BBADUnitData dataUnit) {
		String data = "{}";

		if (dataUnit != null && dataUnit.getMaterialType() == 4) {
			adId = dataUnit.getAdID();
			appLink = dataUnit.getOpenUrl();
			openType = dataUnit.getOpenType();
			appName = dataUnit.getAppName();
			appKey = dataUnit.getAppKey();
			umKey = dataUnit.getUmKey();
			exprosureUrl = dataUnit.getExposureUrl();
			// Exposure data goes in as an unquoted JSON value, so null or blank input becomes []
			// to keep the object parseable.
			if (exprosureUrl != null) {
				exprosureUrl = exprosureUrl.trim();
			}
			if (exprosureUrl == null || "".equals(exprosureUrl)) {
				exprosureUrl = "[]";
			}
			// Values go in unescaped; a null field becomes the text null within quotes.
			data = "{" //
					+ "\"exprosureUrl\":"
					+ exprosureUrl
					+ ",\"adID\":\"" //
					+ adId + "\"," //
					+ "\"appLink\":\"" //
					+ appLink + "\"," //
					+ "\"appName\":\"" //
					+ appName + "\"," //
					+ "\"appKey\":\"" //
					+ appKey + "\"," //
					+ "\"umKey\":\"" //
					+ umKey + "\"," //
					+ "\"openType\":\"" //
					+ openType + "\"" //
					+ "}"; //
		} else {
			data = "{}";
		}

		return data;
	}

	public static String getADData4WebSource(BBADUnitData data) {
		String result = "data:{}";

		if (data != null) {
			if (data.getMaterialType() == 2) {
				result = data.getTextSource();
			} else if (data.getMaterialType() == 4) {
				result = data.getH5Data();
			}
		}

		return result;
	}

}
