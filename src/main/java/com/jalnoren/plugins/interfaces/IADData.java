package com.jalnoren.plugins.interfaces;

/**
 * A media ad module ("BBAdSystem" domestic, "GoogleAd" international): the ad data (JSON) of a
 * slot.
 */
public interface IADData {

    String getADData(String position);
}
