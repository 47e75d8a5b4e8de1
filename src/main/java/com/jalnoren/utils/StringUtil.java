package com.jalnoren.utils;

import java.util.Map;

/** String helpers. */
public class StringUtil {
    /** Replaces every key of the map found in text with its value; null values become "". */
    public static String replace(String text, Map<String, String> replaceMap) {
        if (text == null || replaceMap == null) {
            return text;
        }
        String result = text;
        for (Map.Entry<String, String> entry : replaceMap.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            result = result.replace(entry.getKey(), value);
        }
        return result;
    }
}
