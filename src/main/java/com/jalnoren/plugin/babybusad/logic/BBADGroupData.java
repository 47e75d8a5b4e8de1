/*
 * Holds one placement's parsed ad units together with its integer show and upload rules, as filled
 * by BBADDataParser.
 */
package com.jalnoren.plugin.babybusad.logic;

import java.util.ArrayList;

/**
 * 广告数据
 */

public class BBADGroupData {
	
	/**
	 * Stays null when the placement has no data array or an empty one.
	 */
	private ArrayList<BBADUnitData> data; // 实际的广告信息
	private int showRule; // 展示规则
	private int uploadRule; // 上传规则

	public ArrayList<BBADUnitData> getData() {
		return data;
	}

	public void setData(ArrayList<BBADUnitData> data) {
		this.data = data;
	}

	public int getShowRule() {
		return showRule;
	}

	public void setShowRule(int showRule) {
		this.showRule = showRule;
	}

	public int getUploadRule() {
		return uploadRule;
	}

	public void setUploadRule(int uploadRule) {
		this.uploadRule = uploadRule;
	}
}
