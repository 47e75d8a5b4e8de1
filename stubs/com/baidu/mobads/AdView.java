// Stand-in for the Baidu Mobads SDK's banner view (com.baidu.mobads.AdView), an ad service that is
// not rebuilt: an empty view that loads no ad (no fill).
package com.baidu.mobads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public static void setAppSid(Context context, String sid) {
    }
}
