package com.ralbetec.jalnoren.account.base.interfaces;

/**
 * The login API handed to an account UI control: the personal center's login requests.
 */
public interface ILogin extends com.ralbetec.android.account.personalcenter.mvp.interfaces.ILogin {
}
