package com.ralbetec.jalnoren.android.header;

import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;

import java.util.Map;

/**
 * Headers of the business (account and pay) requests: the logged-in account's login headers.
 */
public class BusinessXXTeaHeader implements BBNetwork.DynamicHeader {

    @Override
    public void addHeaders(Map<String, String> headers) {
        AccountManager.getAccountBusiness().setUserHead(headers);
    }
}
