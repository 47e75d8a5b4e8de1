package com.ralbetec.android.account.base.bean;

/**
 * Response of the domestic login request that names it (the fields the server sends are not read).
 */
public class LoginH5QRCodeBean {
}
