package com.jalnoren.bean;

/** What an ad material is made of. */
public enum ADMaterialType {
    IMAGE,
    GIF,
    VIDEO,
    IMAGE_AND_AUDIO,
    GIF_AND_AUDIO
}
