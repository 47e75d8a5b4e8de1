/*
 * Mutable payment data holder that implements IOrderPayData, covering the goods, the merchant, the
 * amount to pay and the deduction terms of a signed contract. A caller fills it through setters
 * and reads it back through getters. Neither path checks or converts values, so empty, null or
 * negative values are stored as given.
 */
package com.ralbetec.android.account.base.bean.pay;

import com.ralbetec.android.account.base.interfaces.IOrderPayData;

/**
 * Des:联想支付使用的bean
 */
public class LenovoSDKPayDataBean implements IOrderPayData {

    /**
     * @description 商品code
     */
    private String goodsCode;
    /**
     * @description 商品名称
     */
    private String goodsName;
    /**
     * @description 商品描述
     */
    private String goosDesc;

    /**
     * @description 商户号
     */
    private String mchNo;

    /**
     * @description 支付金额
     */
    private long payAmount;
    /**
     * No description is kept for this value; it is stored and returned as set.
     */
    private String payNotify;

    /**
     * @description 签约链接
     */
    private String contractUrl;
    /**
     * @description 签约首次扣款金额
     */
    private long deductionFee;
    /**
     * @description 下次扣款时间间隔
     */
    private int deductionPeriod;


    private String productId;


    /**
     * After construction the String fields are null and payAmount, deductionFee and
     * deductionPeriod are 0 until their setters are called.
     */
    public LenovoSDKPayDataBean() {
    }


    /**
     * 商品code
     */
    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * 商品名称
     */
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * 商品描述
     */
    public String getGoosDesc() {
        return goosDesc;
    }

    public void setGoosDesc(String goosDesc) {
        this.goosDesc = goosDesc;
    }

    /**
     * 商户号
     */
    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    /**
     * 支付金额
     */
    public long getPayAmount() {
        return payAmount;
    }

    /**
     * The amount is stored without a range check, so a zero or negative value passes through
     * unchanged.
     */
    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayNotify() {
        return payNotify;
    }

    public void setPayNotify(String payNotify) {
        this.payNotify = payNotify;
    }

    /**
     * 签约链接
     */
    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    /**
     * 签约首次扣款金额
     */
    public long getDeductionFee() {
        return deductionFee;
    }

    public void setDeductionFee(long deductionFee) {
        this.deductionFee = deductionFee;
    }

    /**
     * 下次扣款时间间隔
     */
    public int getDeductionPeriod() {
        return deductionPeriod;
    }

    /**
     * The period is a plain int with no unit conversion and no check that it is positive.
     */
    public void setDeductionPeriod(int deductionPeriod) {
        this.deductionPeriod = deductionPeriod;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
