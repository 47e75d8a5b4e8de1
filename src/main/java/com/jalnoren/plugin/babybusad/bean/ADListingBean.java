package com.jalnoren.plugin.babybusad.bean;

/** The ad server's answer with the ad list (read by the own ad system's parser). */
public class ADListingBean {
}
