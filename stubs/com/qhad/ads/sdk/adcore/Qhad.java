// Stand-in for the 360 (Qihoo) ad SDK's entry point (com.qhad.ads.sdk.adcore.Qhad), an ad service
// that is not rebuilt: the floating banner loads no ad (no fill), so nothing is shown or closed.
package com.qhad.ads.sdk.adcore;

import android.app.Activity;

public final class Qhad {

    public enum FLOAT_BANNER_SIZE { SIZE_DEFAULT }

    public enum FLOAT_LOCATION { TOP }

    private Qhad() {
    }

    public static void showFloatbannerAd(Activity activity, String adSpaceId, boolean autoClose,
                                         FLOAT_BANNER_SIZE size, FLOAT_LOCATION location) {
    }

    public static void closeFloatbannerAd(Activity activity) {
    }

    public static void activityDestroy(Activity activity) {
    }
}
