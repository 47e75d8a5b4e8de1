package com.jalnoren.plugin.babybusad.haoye;

import android.app.Activity;

import java.util.List;

public class HaoyeAdRequest {

    private HaoyeApi mAdvertimentApi;
    private IHaoyeAd.onHaoyeGetAllHtmlSucessListener mHaoyeGetAllHtmlSucessListener;

    public static synchronized HaoyeAdRequest getInstance() {
        return BBAdRequestHolder.INSTANCE;
    }


    private static class BBAdRequestHolder {
        private static final HaoyeAdRequest INSTANCE = new HaoyeAdRequest();
    }

    private HaoyeAdRequest() {
    }

	
    public void buildHaoye(Activity act,String url,String id,IHaoyeAd.onHaoyeGetAllHtmlSucessListener listener){
		mAdvertimentApi = new HaoyeApi(act,url,id);
		mHaoyeGetAllHtmlSucessListener=listener;

		mAdvertimentApi.setAdvertisementListener(mListener);
	}

    private HaoyeApi.AdvertisementListener mListener = new HaoyeApi.AdvertisementListener() {

        @Override
        public void onGetHtmlSucess(String url) {
        }

        @Override
        public void onGetHtmlError(String url) {
            if(mHaoyeGetAllHtmlSucessListener!=null){
                mHaoyeGetAllHtmlSucessListener.onError();
            }
        }

        @Override
        public void onGetAllHtmlSucess(List<String> responses) {
            if(mHaoyeGetAllHtmlSucessListener!=null){
                mHaoyeGetAllHtmlSucessListener.onSuccess(responses);
            }
        }
    };
}
