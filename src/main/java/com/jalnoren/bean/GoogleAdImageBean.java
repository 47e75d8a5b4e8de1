package com.jalnoren.bean;

import com.google.gson.annotations.SerializedName;

/** One image of a promoted app in the own ad data ("image_list"). */
public class GoogleAdImageBean {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
