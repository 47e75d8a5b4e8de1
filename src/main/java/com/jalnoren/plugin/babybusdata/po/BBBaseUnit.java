package com.jalnoren.plugin.babybusdata.po;

import com.jalnoren.plugin.babybusdata.logic.BBDataSystem;

import java.util.LinkedHashMap;
import java.util.Map;

/** One set of base data: keychain key to value. */
public class BBBaseUnit {
    private final Map<String, String> values = new LinkedHashMap<>();

    public Map<String, String> getValues() {
        return values;
    }

    public void setLast(String last) {
        values.put(BBDataSystem.KEYCHAIN_KEY.LAST, last);
    }
}
