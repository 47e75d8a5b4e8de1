package com.jalnoren.plugin.verify.bean;

/** One answer cell: a local picture (index into VerifyConst.answer) or an ad picture file. */
public class Answer {
    private final boolean right;
    private int index;
    private String path;

    public Answer(boolean right) {
        this.right = right;
    }

    public boolean isRight() {
        return right;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
