// Stand-in for the Google Mobile Ads SDK 19.x (com.google.ads.mediation.admob), an ad service that is
// not rebuilt: the AdMob network adapter, named only as the key of a request's extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
