package com.jalnoren.plugin.admanager.bean;

/**
 * Answer of the ad switch request: the switch values per group (direct ads, own media, third-party
 * ads, pay, rewarded video), all as "0"/"1" strings.
 */
public class OpenTypeBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AdBean ad;
        private MediaBean media;
        private ThirdAdBean thirdAd;
        private PayBean pay;
        private InspireBean inspire;

        public AdBean getAd() {
            return ad;
        }

        public MediaBean getMedia() {
            return media;
        }

        public ThirdAdBean getThirdAd() {
            return thirdAd;
        }

        public PayBean getPay() {
            return pay;
        }

        public InspireBean getInspire() {
            return inspire;
        }

        public static class AdBean {
            private String banner;
            private String startUp;
            private String infix;
            private String parentBanner;
            private String paster;
            private String rest;
            private String unlock;
            private String custom;
            private String shutDown;
            private String parentEntryState;
            public String welcomeInsertState;

            public String getBanner() {
                return banner;
            }

            public String getStartUp() {
                return startUp;
            }

            public String getInfix() {
                return infix;
            }

            public String getParentBanner() {
                return parentBanner;
            }

            public String getPaster() {
                return paster;
            }

            public String getRest() {
                return rest;
            }

            public String getUnlock() {
                return unlock;
            }

            public String getCustom() {
                return custom;
            }

            public String getShutDown() {
                return shutDown;
            }

            public String getParentEntryState() {
                return parentEntryState;
            }
        }

        public static class MediaBean {
            private String banner;
            private String startUp;
            private String shutDown;
            private String infix;
            private String welcomeRe;
            private String gameRe;
            private String push;
            private String box;
            private String introduction;
            private String natural;
            private String mvRe;
            private String donwloadType;
            private String pay4Ad;
            private String adWallState;
            private String boxStyle;
            private String storyState;
            private String appState;
            private String accompanyState;
            private String activityInspireState;

            public String getBanner() {
                return banner;
            }

            public String getStartUp() {
                return startUp;
            }

            public String getShutDown() {
                return shutDown;
            }

            public String getInfix() {
                return infix;
            }

            public String getWelcomeRe() {
                return welcomeRe;
            }

            public String getGameRe() {
                return gameRe;
            }

            public String getPush() {
                return push;
            }

            public String getBox() {
                return box;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getNatural() {
                return natural;
            }

            public String getMvRe() {
                return mvRe;
            }

            public String getDonwloadType() {
                return donwloadType;
            }

            public String getPay4Ad() {
                return pay4Ad;
            }

            public String getAdWallState() {
                return adWallState;
            }

            public String getBoxStyle() {
                return boxStyle;
            }

            public String getStoryState() {
                return storyState;
            }

            public String getAppState() {
                return appState;
            }

            public String getAccompanyState() {
                return accompanyState;
            }

            public String getActivityInspireState() {
                return activityInspireState;
            }
        }

        public static class ThirdAdBean {
            private String banner;
            private String startUp;
            private String netWork;
            private String collectState;
            private String collectRatio;
            private String closeBannerState;

            public String getBanner() {
                return banner;
            }

            public String getStartUp() {
                return startUp;
            }

            public String getNetWork() {
                return netWork;
            }

            public String getCollectState() {
                return collectState;
            }

            public String getCollectRatio() {
                return collectRatio;
            }

            public String getCloseBannerState() {
                return closeBannerState;
            }
        }

        public static class PayBean {
            private String vipState;
            private String aliPayState;
            private String bdPayState;
            private String wxPayState;

            public String getVipState() {
                return vipState;
            }

            public String getAliPayState() {
                return aliPayState;
            }

            public String getBdPayState() {
                return bdPayState;
            }

            public String getWxPayState() {
                return wxPayState;
            }
        }

        public static class InspireBean {
            private String inspireState;

            public String getInspireState() {
                return inspireState;
            }
        }
    }
}
