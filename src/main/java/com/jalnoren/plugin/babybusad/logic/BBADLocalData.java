/*
 * Holds one list of strings for each of eleven ad slots, from startup and shutdown through the
 * three inside slots to banner and video, as a plain bean with a getter and setter per slot. It
 * performs no validation or copying: each setter stores the caller's list reference and each
 * getter hands the same reference back.
 */
package com.jalnoren.plugin.babybusad.logic;

import java.util.ArrayList;

public class BBADLocalData {

    /**
     * Every list field stays null until its setter runs, so callers must handle a null slot;
     * because no copy is made, adding to a list returned by a getter changes this object's data.
     */
    private ArrayList<String> startup;

    private ArrayList<String> shutdown;

    private ArrayList<String> infix;

    private ArrayList<String> transition;

    private ArrayList<String> pause;

    private ArrayList<String> push;

    private ArrayList<String> inside1;

    private ArrayList<String> inside2;

    private ArrayList<String> inside3;

    private ArrayList<String> banner;

    private ArrayList<String> video;

    public ArrayList<String> getStartup() {
        return startup;
    }

    /**
     * Passing null clears the slot; passing a list shares it with the caller, who can still modify
     * it afterwards.
     */
    public void setStartup(ArrayList<String> startup) {
        this.startup = startup;
    }

    public ArrayList<String> getShutdown() {
        return shutdown;
    }

    public void setShutdown(ArrayList<String> shutdown) {
        this.shutdown = shutdown;
    }

    public ArrayList<String> getInfix() {
        return infix;
    }

    public void setInfix(ArrayList<String> infix) {
        this.infix = infix;
    }

    public ArrayList<String> getTransition() {
        return transition;
    }

    public void setTransition(ArrayList<String> transition) {
        this.transition = transition;
    }

    public ArrayList<String> getPause() {
        return pause;
    }

    public void setPause(ArrayList<String> pause) {
        this.pause = pause;
    }

    public ArrayList<String> getPush() {
        return push;
    }

    public void setPush(ArrayList<String> push) {
        this.push = push;
    }

    public ArrayList<String> getInside1() {
        return inside1;
    }

    public void setInside1(ArrayList<String> inside1) {
        this.inside1 = inside1;
    }

    public ArrayList<String> getInside2() {
        return inside2;
    }

    public void setInside2(ArrayList<String> inside2) {
        this.inside2 = inside2;
    }

    public ArrayList<String> getInside3() {
        return inside3;
    }

    public void setInside3(ArrayList<String> inside3) {
        this.inside3 = inside3;
    }

    public ArrayList<String> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<String> banner) {
        this.banner = banner;
    }

    public ArrayList<String> getVideo() {
        return video;
    }

    public void setVideo(ArrayList<String> video) {
        this.video = video;
    }

}
