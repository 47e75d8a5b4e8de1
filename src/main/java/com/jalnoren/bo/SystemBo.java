package com.jalnoren.bo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.app.App;

/** Older static front for system hand-offs: joining the parents' QQ group named by the app's meta-data. */
public class SystemBo {
    /** Manifest meta-data that holds the parents' QQ group key. */
    public static final String META_QQ_GROUP_KEY = "QQ_GROUP_KEY";

    public static void joinQQGroup() {
        String key = App.get().METADATA.getString(META_QQ_GROUP_KEY);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.get().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
