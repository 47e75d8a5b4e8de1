package com.jalnoren.plugin.verify.bean;

/** A local question: qName "q<n>" and its right answers rImage "a<n>,a<m>" (1-based). */
public class QuestionBean {
    private String qName;
    private String rImage;

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public String getrImage() {
        return rImage;
    }

    public void setrImage(String rImage) {
        this.rImage = rImage;
    }
}
