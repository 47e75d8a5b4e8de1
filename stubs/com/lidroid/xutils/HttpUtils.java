// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: downloads a URL to a file
// over HttpURLConnection on a pool of background threads (see HttpHandler).
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    private final int timeoutMillis;
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "xutils-download");
                t.setDaemon(true);
                return t;
            });

    public HttpUtils(int connTimeoutMillis) {
        this.timeoutMillis = connTimeoutMillis;
        pool.allowCoreThreadTimeOut(true);
    }

    public HttpUtils configRequestThreadPoolSize(int size) {
        if (size > pool.getMaximumPoolSize()) {
            pool.setMaximumPoolSize(size);
            pool.setCorePoolSize(size);
        } else {
            pool.setCorePoolSize(size);
            pool.setMaximumPoolSize(size);
        }
        return this;
    }

    /** Downloads url into target; with autoResume a partial target is continued (HTTP Range). */
    public HttpHandler<File> download(String url, String target, boolean autoResume,
                                      RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<>(url, target, autoResume, timeoutMillis, callback);
        pool.execute(handler);
        return handler;
    }
}
