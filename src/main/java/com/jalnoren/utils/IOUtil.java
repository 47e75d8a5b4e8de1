package com.jalnoren.utils;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class IOUtil {
    /** Closes quietly; null is allowed. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtil.e("close failed: " + e.getMessage());
        }
    }
}
