/*
 * Returns data:{} for the video slot without looking at the unit.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import com.jalnoren.plugin.babybusad.logic.BBADUnitData;

public class BBADVideoBo extends BBADBaseBo {
	
	public static String getADData(BBADUnitData data){
		return "data:{}";
	}

}
