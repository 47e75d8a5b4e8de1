/*
 * Extracts the first frame of an intro video into a PNG under the app's external cache directory,
 * named by the video's MD5. createCacheFrame works on a background thread: it finds the video (SD
 * card first, then assets), hashes it, and skips extraction when the PNG already exists or the
 * per-version attempt limit is reached. extractFrame decodes and saves the frame, while a task
 * delayed by three seconds counts the attempt and signals completion even if decoding is slow. The
 * shared completed flag keeps notifyComplete from calling the listener twice in one run, and
 * getCacheFrameBitmap reads the framePath left by the latest run.
 */
package com.jalnoren.plugin.videoview.manager;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.listeners.CreateCacheFrameListener;
import com.jalnoren.managers.ThreadManager;
import com.jalnoren.utils.AssetsUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.permissionsutils.PermissionUtil;

import java.io.File;

public class CacheFrameManager {

    private static final String LOG_TAG = "处理缓存帧";
    private static final String CACHE_FRAME_TIME_KEY = "CREATE_CACHE_FRAME_TIME";
    /**
     * The limit applies per app version, because the stored key has the version code appended.
     */
    private static final int MAX_CREATE_COUNT = 3;      //只处理三次缓存帧

    private String framePath;   //创建的缓存帧的图片位置
    private static CacheFrameManager instance;
    private boolean completed;  //判断是否执行完毕
    private boolean fromAssets; //视频路径是否是从assets中读出

    /**
     * 判断缓存帧的创建次数是否已达上限
     */
    private boolean isFrameLimitReached() {
        // For example, after three counted attempts on version 5 this returns true, while version
        // 6 reads a fresh key starting at 0.
        return SpUtil.getInt(CACHE_FRAME_TIME_KEY + App.getAppInfo().getVersionCode(), 0) >= MAX_CREATE_COUNT;
    }

    /**
     * 获取片头视频路径，优先SDCard，其次assets
     */
    public String findVideoPath() {
        String language = UIUtil.getLanguage();
        String sd_path = "";
        String sd_path2 = "";

        // SD card files are checked only with storage permission, and mov2.mp4 wins over mov.mp4.
        if (PermissionUtil.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            sd_path = SDCardUtil.getSDPATH() + "com.ralbetec.jalnoren/mov/" + language + "/mov.mp4";
            sd_path2 = SDCardUtil.getSDPATH() + "com.ralbetec.jalnoren/mov/" + language + "/mov2.mp4";
            if (SDCardUtil.checkFileExist(sd_path2)) {
                return sd_path2;
            }
            if (SDCardUtil.checkFileExist(sd_path)) {
                return sd_path;
            }
        }

        // The Chinese asset is used only for language "zh"; every other language falls back to the
        // English asset, and an empty string means no video was found.
        if (TextUtils.equals("zh", language) &&
                AssetsUtil.checkFileExist(App.get(), "res/mov/jalnoren_start_zh.mp4")) {
            return "res/mov/jalnoren_start_zh.mp4";
        }
        if (AssetsUtil.checkFileExist(App.get(), "res/mov/jalnoren_start_en.mp4")) {
            return "res/mov/jalnoren_start_en.mp4";
        }

        return "";
    }

    public static CacheFrameManager getInstance() {
        if (instance == null) {
            synchronized (CacheFrameManager.class) {
                if (instance == null) {
                    instance = new CacheFrameManager();
                }
            }
        }
        return instance;
    }


    public void createCacheFrame(CreateCacheFrameListener listener) {
        // Reset so notifyComplete can fire again for this new run.
        completed = false;
        ThreadManager.getInstance().run(new Runnable() {
            @Override
            public void run() {
                try {
                    String videoPath = findVideoPath();
                    if (TextUtils.isEmpty(videoPath) && listener != null) {
                        listener.onCreateComplete();
                        return;
                    }
                    String md5 = "";
                    BBLogUtil.e(LOG_TAG, "获取md5开始");
                    // Paths starting with "res" are the asset paths returned by findVideoPath, so
                    // they are hashed from the asset stream instead of a file.
                    if (videoPath.startsWith("res")) {
                        fromAssets = true;
                        md5 = BBFileUtil.getInputStreamMD5(App.get().getAssets().open(videoPath));
                    } else {
                        md5 = BBFileUtil.getFileMD5(new File(videoPath));
                    }
                    BBLogUtil.e(LOG_TAG, "获取md5结束");
                    if (listener != null && TextUtils.isEmpty(md5)) {
                        notifyComplete(listener);
                        return;
                    }
                    // Naming by MD5 means a changed video gets a new PNG, for example hash abc
                    // gives <cache>/cacheframe/abc.png.
                    framePath = App.get().getExternalCacheDir() + "/cacheframe/" + md5 + ".png";
                    if (listener != null && (BBFileUtil.checkFile(framePath) || isFrameLimitReached())) {
                        notifyComplete(listener);
                        return;
                    }
                    //如果文件夹不存在或者文件没有这次版本的文件就重新生成
                    //提取视频的第一个画面
                    extractFrame(listener, videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including an unreadable asset, still reports completion.
                    notifyComplete(listener);
                }
            }
        });
    }

    private void extractFrame(final CreateCacheFrameListener listener, final String videoPath) throws Exception {
        // After 3000 ms the attempt is counted, capped at MAX_CREATE_COUNT (2 becomes 3, then
        // stays 3), and completion is signalled if extraction has not finished.
        UIUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                String key = CACHE_FRAME_TIME_KEY + App.getAppInfo().getVersionCode();
                int count = SpUtil.getInt(key, 0);
                if (count < MAX_CREATE_COUNT) {
                    SpUtil.putInt(key, ++count);
                }
                notifyComplete(listener);
            }
        }, 3000);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        if (fromAssets) {
            BBLogUtil.e("assets = " + videoPath);
            // openFd returns the descriptor plus the asset's offset and length inside the package,
            // so the retriever reads only that range.
            AssetFileDescriptor assetFileDescriptor = App.get().getAssets().openFd(videoPath);
            mmr.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
        } else {
            BBLogUtil.e("sdcard = " + videoPath);
            mmr.setDataSource(videoPath);
        }
        // Time 0 with OPTION_CLOSEST_SYNC gives the sync frame nearest the start.
        Bitmap bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);  //视频的第一帧
        BBFileUtil.savePNG(bitmap, framePath);
        // If extraction finishes within three seconds the listener is notified here, and the later
        // delayed call only bumps the counter.
        notifyComplete(listener);
    }

    private void notifyComplete(CreateCacheFrameListener listener) {
        // completed is set from both the background thread and the delayed task.
        if (listener != null && !completed) {
            completed = true;
            listener.onCreateComplete();
        }
    }

    /**
     * 获取缓存帧图片，没有缓存帧时返回null
     */
    public Bitmap getCacheFrameBitmap() {
        // framePath stays empty until a run reaches the MD5 step.
        if (TextUtils.isEmpty(framePath)) {
            return null;
        }
        return BitmapUtil.getBitmapFromPath(framePath);
    }
}
