// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: one running download to a
// file over HttpURLConnection, on a background thread; its callbacks are posted to the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {

    private final String url;
    private final File target;
    private final boolean autoResume;
    private final int timeoutMillis;
    private final RequestCallBack<T> callback;
    private volatile boolean cancelled;

    public HttpHandler(String url, String target, boolean autoResume, int timeoutMillis,
                       RequestCallBack<T> callback) {
        this.url = url;
        this.target = new File(target);
        this.autoResume = autoResume;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    /** Stops the download; the part already written stays for a later resume. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        post(callback::onStart);
        HttpURLConnection conn = null;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long have = autoResume && target.isFile() ? target.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && have > 0) {
                // the part on disk is already the whole file
                finish(code);
                return;
            }
            if (code >= 300) {
                fail(new HttpException(code, conn.getResponseMessage()));
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && have > 0;
            long done = append ? have : 0;
            long length = conn.getContentLengthLong();
            final long total = length < 0 ? -1 : done + length;
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(target, append)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) {
                        post(callback::onCancelled);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final long current = done;
                    post(() -> callback.onLoading(total < 0 ? current : total, current, false));
                }
            }
            finish(code);
        } catch (IOException e) {
            if (cancelled) {
                post(callback::onCancelled);
            } else {
                fail(new HttpException(e));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void finish(int code) {
        final ResponseInfo<T> info = new ResponseInfo<>((T) target, code);
        post(() -> callback.onSuccess(info));
    }

    private void fail(final HttpException e) {
        post(() -> callback.onFailure(e, e.getMessage()));
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
