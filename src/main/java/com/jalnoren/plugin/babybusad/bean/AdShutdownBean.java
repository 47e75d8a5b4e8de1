package com.jalnoren.plugin.babybusad.bean;

/** The ad server's answer with the exit ads (read by the own ad system's parser). */
public class AdShutdownBean {
}
