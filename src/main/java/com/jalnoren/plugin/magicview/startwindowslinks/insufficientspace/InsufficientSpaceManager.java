package com.jalnoren.plugin.magicview.startwindowslinks.insufficientspace;

import com.jalnoren.app.App;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.startwindowslinks.StartWindowsLinksManger;
import com.jalnoren.utils.RxBus;
import com.jalnoren.utils.ToastUtil;

/** The first start window: warns when the storage is nearly full, then lets the chain go on. */
public class InsufficientSpaceManager {

    /** Below this many free bytes the user is warned. */
    public static final long MIN_FREE_BYTES = 100L * 1024 * 1024;

    public void check() {
        if (App.get().getFilesDir().getUsableSpace() < MIN_FREE_BYTES) {
            ToastUtil.showToastLong(App.get().getString(R.string.magic_insufficient_space));
        }
        RxBus.get().post(StartWindowsLinksManger.tag, StartWindowsLinksManger.insufficientSpaceFinishAction);
    }
}
