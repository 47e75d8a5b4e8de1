package com.ralbetec.jalnoren.eshop.bean;

/**
 * Analytics facts of a shop page: where it was opened from.
 */
public class EshopSharjahBean {
    public String source;
}
