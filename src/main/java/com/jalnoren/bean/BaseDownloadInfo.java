package com.jalnoren.bean;

/** One finished or failed download: what was fetched, where it went, and the error if any. */
public class BaseDownloadInfo {

    private final String url;
    private final String filePath;
    private final String error;

    public BaseDownloadInfo(String url, String filePath, String error) {
        this.url = url;
        this.filePath = filePath;
        this.error = error;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getError() {
        return error;
    }
}
