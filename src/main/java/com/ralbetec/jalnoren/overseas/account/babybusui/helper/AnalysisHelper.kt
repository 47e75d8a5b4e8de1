/*
 * Sends one analytics event per user action in the account dialogs: login, register, sync,
 * password change, welcome, forgot-password and frozen-account. Each method builds an event from a
 * fixed key through AiolosManager.builder, sets up to two params and sends it at once. No state is
 * kept between calls, so they can be made in any order. The result methods fill param2 with a
 * description that falls back to a fixed label when no message is given.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.helper

import com.ralbetec.jalnoren.overseas.account.base.manager.AiolosManager

object AnalysisHelper {

    // 登录弹框展示(登录弹窗pv)
    fun reportLoginDialogExploreEvent() {
        AiolosManager.builder("babyID_loginpop_pv")
            .send()
    }

    // 登录弹框点击(登录弹窗click)
    fun reportLoginDialogClickEvent(event: String) {
        AiolosManager.builder("babyID_loginpop_click")
            .setParam1(event)
            .send()
    }

    // 登录弹框登录结果
    fun reportLoginDialogResultEvent(result: String, message: String? = null) {
        // The fallback covers only null, since the elvis operator ignores empty strings. For
        // example, result "fail" with message null sends "fail" in both params, while message ""
        // sends an empty param2.
        AiolosManager.builder("babyID_LoginResults")
            .setParam1(result)
            .setParam2(message ?: result)
            .send()
    }

    // 同步弹框检测结果
    fun reportSyncDialogCheckResultEvent(result: String, message: String? = null) {
        // This uses the same null-only fallback as the login result event, so an empty message is
        // sent as is.
        AiolosManager.builder("babyID_Sync")
            .setParam1(result)
            .setParam2(message ?: result)
            .send()
    }

    // 同步弹框用户选择(点击同意/不同意)
    fun reportSyncDialogUserChoseEvent(isAgree: Boolean) {
        // The flag maps to one of two fixed labels, so param1 only ever holds agree or disagree.
        AiolosManager.builder("babyID_Sync_click")
            .setParam1(if (isAgree) "同意" else "不同意")
            .send()
    }

    // 同步弹框同步结果
    fun reportSyncDialogSyncResultEvent(isSuccess: Boolean, errorMessage: String? = null) {
        // On success the success label always replaces errorMessage. On failure a null or empty
        // message becomes the failure label; otherwise the message is kept. For example, (false,
        // "timeout") sends the failure label and "timeout", and (false, "") sends the failure
        // label twice.
        var describe = errorMessage
        if (isSuccess) {
            describe = "同步完成"
        } else if (errorMessage.isNullOrEmpty()) {
            describe = "同步失败"
        }
        AiolosManager.builder("babyID_SyncResults")
            .setParam1(if (isSuccess) "同步完成" else "同步失败")//同步完成/同步失败
            .setParam2(describe)//同步成功描述/失败原因
            .send()
    }

    // 退出账号成功
    fun reportLogoutSuccessEvent(){
        AiolosManager.builder("babyID_logout_success")
            .send()
    }

    // 发送验证码click
    fun reportSendCodeEvent(event: String) {
        AiolosManager.builder("babyID_sendcode")
            .setParam1(event)
            .send()
    }

    // 注册弹框展示(注册弹窗pv)
    fun reportRegisterDialogExploreEvent() {
        AiolosManager.builder("babyID_register_pv")
            .send()
    }

    // 注册弹框点击(注册弹窗click)
    fun reportRegisterDialogClickEvent(source: String) {
        AiolosManager.builder("babyID_register_click")
            .setParam1(source)
            .send()
    }

    // 注册弹框注册结果
    fun reportRegisterDialogResultEvent(isSuccess: Boolean, msg: String? = null) {
        // This follows the same rule as the sync result event: success overrides msg, and on
        // failure a null or empty msg becomes the failure label.
        var describe = msg
        if (isSuccess) {
            describe = "注册成功"
        } else if (msg.isNullOrEmpty()) {
            describe = "注册失败"
        }
        AiolosManager.builder("babyID_registerResult")
            .setParam1(if (isSuccess) "注册成功" else "注册失败")
            .setParam2(describe)
            .send()
    }

    // 注册页面的同步检查弹框展示(同步检查 pv)
    fun reportSyncCheckDialogExploreByRegister() {
        AiolosManager.builder("babyID_register_syncPV")
            .send()
    }

    // 注册页面的同步检查弹框点击(同意/不同意)
    fun reportSyncCheckDialogClickByRegister(isAgree: Boolean) {
        AiolosManager.builder("babyID_register_syncClick")
            .setParam1(if (isAgree) "同意" else "不同意")
            .send()
    }

    // 修改密码弹窗展示（pv）
    fun reportModifyPwdDialogExploreEvent(source: String) {
        AiolosManager.builder("babyID_ChangePassword")
            .setParam1(source)
            .send()
    }

    // 修改密码弹窗点击（click）
    fun reportModifyPwdDialogClickEvent(source: String) {
        AiolosManager.builder("babyID_ChangePasswordClick")
            .setParam1(source)
            .send()
    }

    // 修改密码弹窗结果（result）
    fun reportModifyPwdDialogResultEvent(isSuccess: Boolean, msg: String? = null) {
        // The same describe rule applies here, with the modify-success and modify-failure labels.
        var describe = msg
        if (isSuccess) {
            describe = "修改成功"
        } else if (msg.isNullOrEmpty()) {
            describe = "修改失败"
        }
        AiolosManager.builder("babyID_ChangePasswordResult")
            .setParam1(if (isSuccess) "修改成功" else "修改失败")
            .setParam2(describe)
            .send()
    }

    // BabyID新用户用户介绍页展示
    fun reportWelcomeDialogExploreEvent() {
        // This key and the next three are opaque identifiers rather than readable names, and they
        // are passed to the builder unchanged.
        AiolosManager.builder("DD354DC19_5F6C_886A_3D57_E04FEC0F5227")
            .send()
    }

    // 点击BabyID新用户引导页中的按钮
    fun reportWelcomeDialogClickEvent(event: String) {
        AiolosManager.builder("XD0958C44_E29D_CABB_11A9_86B28D718314")
            .setParam1(event)
            .send()
    }

    //忘记密码弹框展示
    fun reportForgetPwdDialogExploreEvent() {
        AiolosManager.builder("FDC9312C5_C063_7CEE_E384_6548BFECE23F")
            .send()
    }

    //忘记密码弹框点击
    fun reportForgetPwdDialogClickEvent(event: String) {
        AiolosManager.builder("IABFBF678_F709_9D35_EEBB_ACDCFF55D7DF")
            .setParam1(event)
            .send()
    }

    //用户被冻结进入冻结页-展示
    fun reportFrozenDialogExploreEvent() {
        AiolosManager.builder("account_frozen_poppv")
            .send()
    }

    //用户进入冻结弹窗页-点击
    fun reportFrozenDialogExploreEvent(event: String) {
        // This overload differs from the no-argument one only by its event parameter. It sends the
        // click key, while the other sends the pv key.
        AiolosManager.builder("account_frozen_popclick")
            .setParam1(event)
            .send()
    }
}
