package com.ralbetec.jalnoren.account.base.interfaces;

import android.content.Context;

/**
 * 描述: 配置账号体系的UI层组件
 */
public interface IAccountUiControl {
    /**
     * 开启登录界面
     * @param accountInterface
     */
    boolean startLogin(ILogin accountInterface);

    /**
     * 设置密码弹出框
     * @param context
     */
    void showSetupPasswordDialog(Context context);

    /**
     * 修改密码弹出框
     * @param context
     */
    void showModifyPasswordDialog(Context context);

    /**
     * 更换中至手机号码
     * @param context
     */
    void showMemberChangePhoneDialog(Context context);

    /**
     * 显示登出
     * @param context
     */
    void showLogoutDialog(Context context);

    /**
     * 设置密码弹出框
     * @param context
     */
    void showMemberSetupPasswordDialog(Context context);

    /**
     * 修改密码弹出框
     * @param context
     */
    void showMemberModifyPasswordDialog(Context context);
}
