package com.jalnoren.plugin.magicview.littlefriends.recommendapp.api;

import java.util.List;

/** The accompany-app list: status "1" on success and the recommended apps. */
public class MagicViewRecommendAppResponseBean {
    public String status;
    public String info;
    public List<RecommendApp> data;

    public static class RecommendApp {
        public String appKey;
        public String appName;
        public String appIcon;
    }
}
