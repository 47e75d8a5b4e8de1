/*
 * Downloads one resource at a time with a shared xUtils HttpUtils into a temporary file, then
 * renames it by file type and can unzip a zip result. One lazily created instance holds all
 * download state, so init must run first: while downloadHttp is null, download does nothing.
 * Progress goes to shared preferences as a string: 0 at start, the percentage times 0.95 while
 * loading, and -1 after a failure. Success or failure calls init again, which clears the flags and
 * the handler.
 */
package com.jalnoren.plugin.download.util;

import com.jalnoren.app.Const;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.ZipUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 资源下载的工具方法类
 */
public class BBDownloadFileUtil {

    /**
     * Set by download and cleared only by init, so a pause does not clear it and
     * downloadFromServer keeps ignoring new requests.
     */
    private boolean isDownloading;
    // 当前进度
    private int progress;
    // 是否处于停滞状态：停滞状态可以有重新开始下载
    private boolean isPause;
    private String mUrl;
    private String savePath;
    private String apkName;
    private HttpUtils downloadHttp;
    private HttpHandler mHandler;

    /**
     * Chosen by getFileType from the suffix. The type picks the temp and final file names; any
     * other suffix maps to TYPE_DEFAULT, whose temp file is never renamed.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_ZIP     = 1;
    private static final int TYPE_MP4     = 2;
    private static final int TYPE_APK     = 3;
    private        int       fileType     = TYPE_DEFAULT;

    private BBDownloadFileUtil() {

    }

    /**
     * The holder class creates the instance on the first call to get.
     */
    public static BBDownloadFileUtil get() {
        return BBDownloadFileHolder.INSTANCE;
    }

    private static class BBDownloadFileHolder {
        private static final BBDownloadFileUtil INSTANCE = new BBDownloadFileUtil();
    }

    /**
     * 初始化
     */
    public void init() {
        isDownloading = false;
        isPause = false;
        if (downloadHttp != null) {
            downloadHttp = null;
        }
        // Builds a fresh client with a 5000 ms connection timeout.
        downloadHttp = new HttpUtils(5000);
        downloadHttp.configRequestThreadPoolSize(5);
        // Dropping the handler makes resumeDownload a no-op after a finish or failure.
        if (mHandler != null) {
            mHandler = null;
        }
    }

    /**
     * 恢复下载
     */
    public void onResume() {
        resumeDownload();
    }

    /**
     * 停滞下载
     */
    public void onPause() {
        pauseDownload();
    }

    /**
     * 从服务器获取资源
     *
     * @param url      下载路径
     * @param savePath apk名字或zip包存储路径
     */
    public void downloadFromServer(String url, String savePath, String nameSuffix) {
        // For apk, the savePath argument is the file name and the folder is Const.APK_PATH. For
        // example, ("app", "apk") gives APK_PATH/app.temp and later APK_PATH/app.apk.
        // ("/data/res", "zip") gives /data/res/resouse.temp and later /data/res/resource.zip.
        if (!isDownloading) {
            fileType = getFileType(nameSuffix);
            if (fileType == TYPE_APK) {
                apkName = savePath;
                this.savePath = Const.APK_PATH + "/";
            } else {
                this.savePath = savePath + "/";
            }
            mUrl = url;
            download();
        }
    }

    /**
     * 获取文件的类型
     */
    public int getFileType(String nameSuffix) {
        int fileType = TYPE_DEFAULT;
        if ("zip".equals(nameSuffix)) {
            fileType = TYPE_ZIP;
        } else if ("mp4".equals(nameSuffix)) {
            fileType = TYPE_MP4;
        } else if ("apk".equals(nameSuffix)) {
            fileType = TYPE_APK;
        }
        return fileType;
    }

    /**
     * 下载
     */
    public void download() {
        if (downloadHttp != null) {
            isDownloading = true;
            isPause = false;
            SpUtil.putString("progress", "0");
            String tempName;
            if (fileType == TYPE_APK) {
                tempName = savePath + apkName + ".temp";
            } else {
                tempName = savePath + "resouse.temp";
            }
            mHandler = downloadHttp.download(mUrl, tempName, true, new RequestCallBack<File>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                    // For example, total 2000 and current 500 give 25, which is stored as "23.75".
                    progress = (int) (current * 100 / total);
                    /**
                     * 进度存储
                     * 下载过程的百分比进度分配：下载进度占应用整体加载进度的95%
                     */
                    SpUtil.putString("progress", progress * 0.95 + "");
                    LogUtil.e(progress + "");
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    errorDownload();
                }

                @Override
                public void onSuccess(ResponseInfo<File> response) {
                    try {
                        // Exceptions from the rename are only printed; stored progress keeps its
                        // last value.
                        donwloadEnd(response.result.getAbsoluteFile());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                }
            });
        }
    }

    /**
     * 下载结束
     */
    private void donwloadEnd(File file) throws Exception {
        // State is reset before the rename, so a new download may start at once.
        init();
        if (fileType == TYPE_ZIP) {
            File fileEnd = new File(savePath + "resource.zip");
            file.renameTo(fileEnd);
        } else if (fileType == TYPE_MP4) {
            File fileEnd = new File(savePath + "resource.mp4");
            file.renameTo(fileEnd);
        } else if (fileType == TYPE_APK) {
            File fileEnd = new File(savePath + apkName + ".apk");
            file.renameTo(fileEnd);
        }
    }

    /**
     * 解压缩处理，解压缩，删除压缩包
     *
     * @param file        需要解压缩的file
     * @param outFilePath 解压目录
     */
    private void unzip(File file, String outFilePath) throws Exception {
        // "1" is written only after extraction and deletion both finish; an exception leaves "0".
        SpUtil.putString("unzip_Status", "0");
        ZipUtil.unzip(file, outFilePath);
        // 删除zip包
        SDCardUtil.deleteFile4SDCard(file.getAbsolutePath());
        SpUtil.putString("unzip_Status", "1");
    }

    /**
     * 对下载下来的文件进行解压缩和之后的一系列处理
     */
    public void unzip(String endPathName) {
        // Expects the resource.zip that donwloadEnd writes for the zip type and extracts it into
        // the resource folder beside it. A failure marks progress -1.
        String resourcePath = endPathName + "/resource";
        File fileEnd = new File(resourcePath + ".zip");

        try {
            unzip(fileEnd, resourcePath);
        } catch (Exception e) {
            e.printStackTrace();
            errorDownload();
        }
    }

    /**
     * 暂停下载
     */
    public void pauseDownload() {
        // The isPause check keeps a second pause from cancelling again.
        if (mHandler != null && !isPause) {
            isPause = true;
            mHandler.cancel();
        }
    }

    /**
     * 重新开始下载
     */
    public void resumeDownload() {
        // Restarts with the stored URL, folder and type, and resets stored progress to "0".
        if (mHandler != null && isPause) {
            download();
        }
    }

    /**
     * 下载错误
     */
    private void errorDownload() {
        // -1 tells readers of the "progress" key that the download failed.
        progress = -1;
        SpUtil.putString("progress", progress + "");
        init();
    }
}
