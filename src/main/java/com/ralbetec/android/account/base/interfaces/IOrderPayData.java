package com.ralbetec.android.account.base.interfaces;

/**
 * Marker of the pay data of an order.
 */
public interface IOrderPayData {
}
