package com.jalnoren.plugins.pao;

import android.app.Activity;

import com.jalnoren.plugins.interfaces.ISubscribe;
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean;

/**
 * Static wrappers around the "Subscribe" plugin; without it nothing opens.
 */
public class SubscribePao extends BasePao {

    public static void toSubscribe(Activity act, SubscribeSourceRouteBean sourceRouteBean,
                                   Boolean isStatisticsTest) {
        ISubscribe plugin = BasePao.getPlugin("Subscribe");
        if (plugin != null) {
            plugin.toSubscribe(act, sourceRouteBean, null, null, isStatisticsTest);
        }
    }

    public static void restorePurchases() {
        ISubscribe plugin = BasePao.getPlugin("Subscribe");
        if (plugin != null) {
            plugin.restorePurchases();
        }
    }
}
