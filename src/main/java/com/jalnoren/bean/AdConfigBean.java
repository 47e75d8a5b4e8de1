package com.jalnoren.bean;

import java.util.List;
import java.util.Map;

/**
 * Answer of the ad config requests: status "1" and one map of slot code to its ad units.
 */
public class AdConfigBean {

    private String status;
    private List<Map<String, List<AdConfigItemBean>>> data;

    public String getStatus() {
        return status;
    }

    public List<Map<String, List<AdConfigItemBean>>> getData() {
        return data;
    }
}
