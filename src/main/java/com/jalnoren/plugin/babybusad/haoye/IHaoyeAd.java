/*
 * Holds the callback interface that delivers fetched ad HTML or reports a failure.
 */
package com.jalnoren.plugin.babybusad.haoye;

import java.util.List;

public class IHaoyeAd {
	public interface onHaoyeGetAllHtmlSucessListener{
		void onSuccess(List<String> htmls);
		void onError();
	}
}
