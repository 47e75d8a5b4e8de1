package com.jalnoren.utils;

/** Value strings for analytics events. */
public class AnalysisStrUitl {
    /** A duration in seconds as a range bucket, e.g. "0-5s", "6-10s", ..., "300s+". */
    public static String getDuration4Analytics(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        if (seconds <= 5) return "0-5s";
        if (seconds <= 10) return "6-10s";
        if (seconds <= 30) return "11-30s";
        if (seconds <= 60) return "31-60s";
        if (seconds <= 180) return "61-180s";
        if (seconds <= 300) return "181-300s";
        return "300s+";
    }
}
