// Stand-in for the Google Mobile Ads SDK 19.x API (com.google.android.gms.ads), an ad service that is
// not rebuilt: no ad ever loads; every load reports "no fill" through the listener the app gives.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
