package com.jalnoren.bean;

/**
 * An exit ad ready to show, as an advertiser plugin hands it back.
 */
public class AdShutdownBean {
}
