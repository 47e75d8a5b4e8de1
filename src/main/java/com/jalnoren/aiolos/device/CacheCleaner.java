package com.jalnoren.aiolos.device;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

/** Empties the app's cache folders and reports how many bytes were freed. */
public class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes the content of the internal and external cache folders; the callback gets a
     * StatusResult as JSON (code 0, message = bytes freed). Returns true when something was freed.
     */
    public boolean clean(Context context, ResultCallback callback) {
        long freed = deleteContent(context.getCacheDir()) + deleteContent(context.getExternalCacheDir());
        if (callback != null) {
            callback.onResult(new Gson().toJson(new StatusResult(0, String.valueOf(freed))));
        }
        return freed > 0;
    }

    private long deleteContent(File dir) {
        long freed = 0;
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                freed += deleteContent(child);
            } else {
                freed += child.length();
            }
            child.delete();
        }
        return freed;
    }
}
