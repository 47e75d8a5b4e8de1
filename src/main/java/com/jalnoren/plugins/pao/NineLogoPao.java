package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.plugin.ninelogo.view.NineLogoActivity;

/** Static entry to the nine-logo app wall. */
public class NineLogoPao extends BasePao {

    public static void startNineLogoActivity(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, NineLogoActivity.class));
        }
    }
}
