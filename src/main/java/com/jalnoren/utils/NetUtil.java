package com.jalnoren.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/** Network state (the same as com.ralbetec.jalnoren.utils.NetUtil) and plain Volley requests. */
public class NetUtil {
    private static final NetUtil INSTANCE = new NetUtil();
    private RequestQueue queue;

    public static NetUtil get() {
        return INSTANCE;
    }

    public static boolean isNetActive() {
        return com.ralbetec.jalnoren.utils.NetUtil.isNetActive();
    }

    public static boolean isWiFiActive() {
        return com.ralbetec.jalnoren.utils.NetUtil.getNetworkType() == com.ralbetec.jalnoren.utils.NetUtil.TYPE_WIFI;
    }

    /** Connected through mobile data rather than Wi-Fi. */
    public static boolean isUseTraffic() {
        return com.ralbetec.jalnoren.utils.NetUtil.isUseTraffic();
    }

    private synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public void volleyGet(Context context, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        queue(context).add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    /** POSTs params as a form; null params send an empty form. */
    public void volleyPost(Context context, String url, final Map<String, String> params,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        queue(context).add(new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params == null ? new HashMap<>() : params;
            }
        });
    }
}
