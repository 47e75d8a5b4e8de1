package com.ralbetec.jalnoren.core.image.strategy;

/**
 * How ImageLoaderManager loads one image: as a bitmap or not, and the placeholder drawable.
 */
public class ImageLoadConfig {
    private final boolean asBitmap;
    private final int placeHolderResId;

    private ImageLoadConfig(Builder builder) {
        asBitmap = builder.asBitmap;
        placeHolderResId = builder.placeHolderResId;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    /** 0 when there is no placeholder. */
    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public static class Builder {
        private boolean asBitmap;
        private int placeHolderResId;

        public Builder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        public Builder setPlaceHolderResId(int resId) {
            placeHolderResId = resId;
            return this;
        }

        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }
}
