package com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces

/**
 * Desc ： 应用内设置初始化回调
 */
interface AppSettingInitCallback {

    /**
     * 获取 “广告个性化推荐” 的当前状态
     *
     * @return true 打开， false 关闭
     */
    fun getAdPersonalizedState(): Boolean?

    /**
     * 设置 “广告个性化推荐” 的生效状态
     *
     * @param isOpen true 打开， false 关闭
     */
    fun setAdPersonalizedState(isOpen: Boolean)

    /**
     * 获取 “视听内容个性化推荐” 的当前状态
     *
     * @return true 打开， false 关闭
     */
    fun getMediaPersonalizedState(): Boolean?

    /**
     * 设置 “视听内容个性化推荐” 的生效状态
     *
     * @param isOpen true 打开， false 关闭
     */
    fun setMediaPersonalizedState(isOpen: Boolean)

    /**
     * 显示 “儿童用户协议View” 入口
     */
    fun showChildAgreementView()

    /**
     * 显示 “第三方信息共享清单View” 入口
     */
    fun showShareInfoProtocolView()

    /**
     * 显示 “用户信息清单View” 入口
     */
    fun showUserInfoProtocolView()
}
