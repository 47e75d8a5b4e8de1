package com.jalnoren.plugin.googlead.bean;

/** The rotation order of a slot's ads: the app keys in showing order. */
public class AdSeqBean {

    private String seq;
}
