package com.ralbetec.android.account.base.mvp;

import com.ralbetec.android.account.base.BBAccountCenter;

/**
 * Base of the request models: the account server host of the current area.
 */
public class BaseModel {

    public String getHost() {
        return BBAccountCenter.getDefault().getHost();
    }

    public String getPayHost() {
        return BBAccountCenter.getDefault().getPayHost();
    }
}
