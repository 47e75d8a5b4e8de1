package com.ralbetec.jalnoren.pc.fragment.aboutus.bean;

/**
 * A privacy-policy or user-agreement entry of the about-us page; the app supplies none.
 */
public class AgreementBean {
}
