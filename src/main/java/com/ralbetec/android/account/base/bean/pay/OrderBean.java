package com.ralbetec.android.account.base.bean.pay;

/**
 * An order created on the pay server.
 */
public class OrderBean {
    private String tradeNo;
    private String merchantNo;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }
}
