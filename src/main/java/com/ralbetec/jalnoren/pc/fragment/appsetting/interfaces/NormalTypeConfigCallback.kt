package com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces

/**
 * Desc ：Normal 类型回调
 */
interface NormalTypeConfigCallback {

    /**
     * 获取当前防护验证策略类型
     */
    fun getVerifyStrategyType(): String?

    /**
     * 获取当前验证类型
     */
    fun getVerifyType(): Int?

    /**
     * 设置当前安全验证策略类型
     */
    fun setVerifyStrategyType(type: String)

    /**
     * 设置当前验证类型
     */
    fun setVerifyType(type: Int)


    /**
     * 验证策略类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VerifyStrategyType {
        // These are plain String constants; the annotation has SOURCE retention, so nothing
        // restricts values at runtime.
        companion object {
            const val NEED = "need"
            const val NO_NEED = "no_need"
            //未定义
            const val UNDEFINED = "undefined"
        }
    }

    /**
     * 验证码类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VerifyType {
        /**
         * The verify type is a plain Int, and only 0 and 1 are named here.
         */
        companion object {
            /**
             * 图片验证码
             */
            const val IMAGE = 0

            /**
             * 乘法验证码
             */
            const val MULTIPLICATION = 1
        }
    }
}
