package com.ralbetec.jalnoren.pc.fragment.aboutus.bean;

/**
 * One about-us contact, as the config "matrix_GP_PC_contact" serves it: openType 0 sends mail to
 * the url (a mailto: URI), 1 opens the url in a browser.
 */
public class ContactBean {
    private String name;
    private String image;
    private String url;
    private String type;
    private int openType;

    public ContactBean() {
    }

    public ContactBean(String name, String type, int openType, String url) {
        this.name = name;
        this.type = type;
        this.openType = openType;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getOpenType() {
        return openType;
    }
}
