/*
 * Holds six public string constants used as per-channel statistics keys, in two groups of three.
 * Callers read them by name, and no code in this file uses or changes them.
 */
package com.jalnoren.plugin.admanager.analysis;

/**
 * 统计标识标签工具
 */
public class AnalysisUtil {

    // 分渠道统计Key
    public static final String analysisKeyOne = "ANALYSIS_KEY_PLACEHOLDER_1";
    public static final String analysisKeyTwo = "ANALYSIS_KEY_PLACEHOLDER_2";
    public static final String analysisKeyThree = "ANALYSIS_KEY_PLACEHOLDER_3";

    public static final String analysisKeyFour = "ANALYSIS_KEY_PLACEHOLDER_4";
    public static final String analysisKeyFive = "ANALYSIS_KEY_PLACEHOLDER_5";
    public static final String analysisKeySix = "ANALYSIS_KEY_PLACEHOLDER_6";

}
