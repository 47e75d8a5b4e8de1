/*
 * Produces the JSON for the first inside ad slot, pointing at an image cached on external storage
 * in a folder a_<adId>. If the image exists as .png or .jpg, getADData builds the JSON and a
 * background thread stores an encoded copy in the key chain; otherwise a background thread
 * downloads the image and the call returns the stored copy. Static fields carry the current unit's
 * values between these steps.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import android.app.Activity;

import com.jalnoren.plugin.babybusad.PluginJalnorenAd;
import com.jalnoren.plugin.babybusad.logic.BBADUnitData;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.CodeC;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.SDCardUtil;

import java.io.File;
import java.net.URL;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BBADInside1Bo extends BBADBaseBo {

	private static String appName;

	private static String appLink;

	private static String appImagePath;

	private static String umKey;

	private static String appKey;

	private static int openType;

	/**
	 * Image base name, set on each getADData call and read later by the download thread.
	 */
	private static String timestamp = "img";

	/**
	 * Key-chain entry holding the last stored JSON.
	 */
	private static String kc_img = "cbbpblb_bo_4";

	public static String getADData(final Activity act, BBADUnitData dataUnit)
			throws Exception {
		String data = "{}";

		if (dataUnit != null) {
			final String adId = dataUnit.getAdID();
			final String url = dataUnit.getUrl();
			appKey = dataUnit.getAppKey();
			// Text between the last slash and last dot: .../abc123.png gives abc123; the URL needs
			// a dot after its last slash or this throws.
			timestamp = url.substring(url.lastIndexOf("/") + 1,
					url.lastIndexOf("."));

			// PNG is checked first, so it wins when both exist.
			if (BBFileUtil.checkFileInSdcardDir(PluginJalnorenAd.AD_FOLDER_INSIDE1 //
					+ "a_" + adId + "/" + timestamp + ".png")) {
				// 图片已经存在，直接返回JSON
				appName = dataUnit.getAppName();
				appLink = dataUnit.getOpenUrl();
				appImagePath = SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_INSIDE1 //
						+ "a_" + adId + "/" + timestamp + ".png";
				umKey = dataUnit.getUmKey();
				openType = dataUnit.getOpenType();
				data = "{" //
						+ "\"appKey\":\"" //
						+ appKey + "\"," //
						+ "\"appName\":\"" //
						+ appName + "\"," //
						+ "\"appLink\":\"" //
						+ appLink + "\"," //
						+ "\"appImagePath\":\"" //
						+ appImagePath + "\"," //
						+ "\"umKey\":\"" //
						+ umKey + "\"," //
						+ "\"openType\":\"" //
						+ openType + "\"" //
						+ "}"; //
			} else if (BBFileUtil
					.checkFileInSdcardDir(PluginJalnorenAd.AD_FOLDER_INSIDE1 //
							+ "a_" + adId + "/" + timestamp + ".jpg")) {

				appName = dataUnit.getAppName();
				appLink = dataUnit.getOpenUrl();
				appImagePath = SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_INSIDE1 //
						+ "a_" + adId + "/" + timestamp + ".jpg";
				umKey = dataUnit.getUmKey();
				openType = dataUnit.getOpenType();
				data = "{" //
						+ "\"appKey\":\"" //
						+ appKey + "\"," //
						+ "\"appName\":\"" //
						+ appName + "\"," //
						+ "\"appLink\":\"" //
						+ appLink + "\"," //
						+ "\"appImagePath\":\"" //
						+ appImagePath + "\"," //
						+ "\"umKey\":\"" //
						+ umKey + "\"," //
						+ "\"openType\":\"" //
						+ openType + "\"" //
						+ "}"; //
			} else {
				// 图片不存在 则下载
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// Data stays {} here, so the stored result is returned and only a
							// later call sees the image.
							handlerLoading(act, adId, url);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}

		// {} means no local image or no unit; built JSON is saved for that fallback.
		if (data != null && "{}".equals(data)) {
			data = readKcResult();
		} else if (data != null && !"{}".equals(data)) {
			writeKcResult(data);
		}

		return data;
	}

	/**
	 * Expects six comma-separated pieces in writeKcResult's order; piece 4 is the umKey pair,
	 * split on the colon so its value can be unquoted and decoded. With no stored text the result
	 * is {}.
	 */
	private static String readKcResult() {
		String deValue = KeyChainUtil.get().getKeyChain(kc_img);
		if (deValue != null && !"".equals(deValue)) {
			String sp1 = ",";
			String[] strArray = StringUtils.split(deValue, sp1);

			String[] umStr = StringUtils.split(strArray[4], ":");
			String deUmKey = "";
			if (umStr[1] != null && !"".equals(umStr[1])
					&& !"\"\"".equals(umStr[1]) && !"\" \"".equals(umStr[1])) {
				try {
					// CodeC's key is static, so it is set before each use.
					CodeC.sk = "CODEC_SECRET_KEY_PLACEHOLDER";
					deUmKey = CodeC.decode(StringUtils.strip(umStr[1], "\""));
				} catch (Exception e) {
					e.printStackTrace();
					deUmKey = "";
				}
			}

			deValue = strArray[0] + "," //
					+ strArray[1] + "," //
					+ strArray[2] + "," //
					+ strArray[3] + "," //
					+ umStr[0] + ":\"" //
					+ deUmKey + "\"," //
					+ strArray[5]; //

		} else {
			deValue = "{}";
		}
		return deValue;

	}

	/**
	 * Rebuilds the JSON from the static fields, using value only as a non-empty check, with umKey
	 * encoded.
	 */
	private static void writeKcResult(final String value) throws Exception {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (value != null && !"".equals(value)) {
					try {
						CodeC.sk = "CODEC_SECRET_KEY_PLACEHOLDER";
						String deumKey = "";
						if (umKey != null && !"".equals(umKey)) {
							deumKey = CodeC.encode(umKey);
						}

						String result = "{" //
								+ "\"appKey\":\"" //
								+ appKey + "\"," //
								+ "\"appName\":\"" //
								+ appName + "\"," //
								+ "\"appLink\":\"" //
								+ appLink + "\"," //
								+ "\"appImagePath\":\"" //
								+ appImagePath + "\"," //
								+ "\"umKey\":\"" //
								+ deumKey + "\"," //
								+ "\"openType\":\"" //
								+ openType + "\"" //
								+ "}"; //
						KeyChainUtil.get().setKeyChain(kc_img, result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * True only when the JSON parses and appImagePath names an existing file.
	 */
	private static boolean checkKcResultEnable(final Activity act,
			final String data) {

		String path = "";
		try {
			JSONObject json = new JSONObject(data);
			path = json.getString("appImagePath");
			if (SDCardUtil.checkFileExist(path)) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static void handlerLoading(Activity act, String adId, String url)
			throws Exception {
		if (adId != null && !"".equals(adId)) {
			// Both 12 and a_12 become a_12.
			adId = adId.replace("a_", "");
		}
		adId = "a_" + adId;
		// 判断文件夹是否存在，不存在，创建该文件夹
		if (!BBFileUtil.checkFileInSdcardDir(PluginJalnorenAd.AD_FOLDER_INSIDE1)) {
			BBFileUtil.createFileToSdcardDir(act,
					PluginJalnorenAd.AD_FOLDER_INSIDE1);
		}

		// 判断下当前应该存在的广告是否存在,不存在释放最早的一个
		File file = new File(SDCardUtil.getSDPATH()
				+ PluginJalnorenAd.AD_FOLDER_INSIDE1);
		String fileList[] = file.list();
		boolean exist = false;
		int count = 0;// 文件夹中应该存储的广告个数
		int num = 0;// 最早存储的广告Id
		// Folders a_5, a_3 and a_9 give count 3 and num 3; a non-numeric id throws
		// NumberFormatException.
		if (fileList != null && fileList.length > 0) {
			for (int i = 0; i < fileList.length; i++) {
				String name = fileList[i];
				if (name.startsWith("a_")) {
					count++;
					if (adId.equals(name)) {
						exist = true;
					}
					int currentId = Integer.parseInt(name.split("_")[1]);
					if (num == 0) {
						num = currentId;
					}
					if (num > currentId) {
						num = currentId;
					}
				}
			}
		}

		if (!exist) {
			// 不存在建立当前的广告文件夹
			BBFileUtil.createFileToSdcardDir(act,
					PluginJalnorenAd.AD_FOLDER_INSIDE1 + adId + "/");
		}
		// 解析URL
		String endStr = ".png";
		// Any non-.jpg URL is saved as .png, matching getADData's two checks.
		if (url.endsWith(".jpg")) {
			endStr = ".jpg";
		}
		handlerDownload(url, SDCardUtil.getSDPATH()
				+ PluginJalnorenAd.AD_FOLDER_INSIDE1 + adId + "/" + timestamp
				+ endStr);

		// 删除老数据
		if (count > PluginJalnorenAd.AD_BUFFER_POOL_SIZE) {
			String tempUrl = SDCardUtil.getSDPATH()
					+ PluginJalnorenAd.AD_FOLDER_INSIDE1 + "a_" + num + "/";
			BBFileUtil.deleteDirectory(new File(tempUrl));
		}

	}

	/**
	 * Downloads to a .temp beside the target, e.g. .../a_12/abc123.temp, then renames, so
	 * getADData never sees a partial image.
	 */
	private static void handlerDownload(String url, String toDir)
			throws Exception {
		File targetFileTemp = null;
		String endStr = ".png";
		if (toDir.endsWith(".jpg")) {
			endStr = ".jpg";
		}
		String toFile = toDir.replace("/" + timestamp + endStr, "/"
				+ timestamp + ".temp");

		targetFileTemp = new File(toFile);
		BBFileUtil.copyURLToFile(new URL(url), targetFileTemp);
		targetFileTemp.renameTo(new File(toDir));

	}
}
