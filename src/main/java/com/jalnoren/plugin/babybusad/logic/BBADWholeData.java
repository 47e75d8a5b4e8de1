/*
 * Groups eleven ad slots, one BBADGroupData each, under the same slot names used by the
 * string-list holder in this package: startup, shutdown, infix, transition, pause, push, three
 * inside slots, banner and video. Each slot is a plain field with a getter and setter, and nothing
 * here builds, validates or copies the stored objects.
 */
package com.jalnoren.plugin.babybusad.logic;

public class BBADWholeData {

    /**
     * All slots start null; a getter returns null for any slot whose setter has not been called.
     */
    private BBADGroupData startup;

    private BBADGroupData shutdown;

    private BBADGroupData infix;

    private BBADGroupData transition;

    private BBADGroupData pause;

    private BBADGroupData push;

    private BBADGroupData inside1;

    private BBADGroupData inside2;

    private BBADGroupData inside3;

    private BBADGroupData banner;

    private BBADGroupData video;

    public BBADGroupData getStartup() {
        return startup;
    }

    /**
     * Setters store the reference they receive, so the caller and this object share the same group
     * object.
     */
    public void setStartup(BBADGroupData startup) {
        this.startup = startup;
    }

    public BBADGroupData getShutdown() {
        return shutdown;
    }

    public void setShutdown(BBADGroupData shutdown) {
        this.shutdown = shutdown;
    }

    public BBADGroupData getInfix() {
        return infix;
    }

    public void setInfix(BBADGroupData infix) {
        this.infix = infix;
    }

    public BBADGroupData getTransition() {
        return transition;
    }

    public void setTransition(BBADGroupData transition) {
        this.transition = transition;
    }

    public BBADGroupData getPause() {
        return pause;
    }

    public void setPause(BBADGroupData pause) {
        this.pause = pause;
    }

    public BBADGroupData getPush() {
        return push;
    }

    public void setPush(BBADGroupData push) {
        this.push = push;
    }

    public BBADGroupData getInside1() {
        return inside1;
    }

    public void setInside1(BBADGroupData inside1) {
        this.inside1 = inside1;
    }

    public BBADGroupData getInside2() {
        return inside2;
    }

    public void setInside2(BBADGroupData inside2) {
        this.inside2 = inside2;
    }

    public BBADGroupData getInside3() {
        return inside3;
    }

    public void setInside3(BBADGroupData inside3) {
        this.inside3 = inside3;
    }

    public BBADGroupData getBanner() {
        return banner;
    }

    public void setBanner(BBADGroupData banner) {
        this.banner = banner;
    }

    public BBADGroupData getVideo() {
        return video;
    }

    public void setVideo(BBADGroupData video) {
        this.video = video;
    }

}
