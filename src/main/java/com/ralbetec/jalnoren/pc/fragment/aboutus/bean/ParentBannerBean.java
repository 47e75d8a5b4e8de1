package com.ralbetec.jalnoren.pc.fragment.aboutus.bean;

/**
 * The about-us page's banner; the app supplies none (AboutUsInitCallback.getBannerData).
 */
public class ParentBannerBean {
}
