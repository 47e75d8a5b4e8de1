package com.jalnoren.bean;

/** A question of the ad quiz bank: picture names (without .png) in the ad's folder. */
public class QBankBean {
    private String qNameImage;
    /** Right answers, comma-separated. */
    private String qRImage;
    /** Wrong answers, comma-separated. */
    private String qWImage;

    public String getqNameImage() {
        return qNameImage;
    }

    public String getqRImage() {
        return qRImage;
    }

    public String getqWImage() {
        return qWImage;
    }
}
