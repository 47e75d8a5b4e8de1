/*
 * Contract for subscriptions: report that an entry was shown, open the subscription flow with
 * source, material and recommendation ids, and restore purchases.
 */
package com.jalnoren.plugins.interfaces;

import android.app.Activity;

import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean;

import java.util.ArrayList;

public interface ISubscribe {
    void sendEntryExposureEvent(SubscribeSourceRouteBean sourceRouteBean);

    void toSubscribe(Activity act, SubscribeSourceRouteBean sourceRouteBean, String materialID, ArrayList<String> recommendIdsList, Boolean isStatisticsTest);

    void restorePurchases();
}
