package com.jalnoren.plugins.pao;

import android.app.Activity;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;

/** Static entry to the parental verify gate: the module VerifyFormImp, registered as "SDK_VerifyFormManager". */
public class VerifyPao extends BasePao {
    private static final String NAME = "SDK_VerifyFormManager";

    /** Opens the gate for builder; false when the module is missing or the request was refused. */
    public static boolean showVerify(Activity activity, IVerifyForm.Builder builder) {
        IVerifyForm form = BasePao.getPlugin(NAME);
        if (null == form) {
            return false;
        }
        return form.showVerify(activity, builder);
    }

    public static boolean showVerify(int titleKind, int requestCode, String place) {
        return showVerify(titleKind, requestCode, place, 0);
    }

    /**
     * Opens the gate over the current activity; its result comes back to that activity's
     * onActivityResult under requestCode. orientation: 0 as configured, 1 portrait, else landscape.
     */
    public static boolean showVerify(int titleKind, int requestCode, String place, int orientation) {
        IVerifyForm.Builder builder = new IVerifyForm.Builder()
                .setTitleKind(titleKind)
                .setRequestCode(requestCode)
                .setPlace(place)
                .setVertical(orientation == 0 ? null : orientation == 1);
        return showVerify(App.get().getCurAct(), builder);
    }
}
