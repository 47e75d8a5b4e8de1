/*
 * Host services the subscription module relies on: image loading, login, game callbacks, parental
 * verification and video playback.
 */
package com.ralbetec.jalnoren.subscribe.api

import android.widget.ImageView
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.ralbetec.jalnoren.subscribe.base.bean.enums.SubscribeVerifyStatus

interface ISubscribeBusiness {

    // 加载网络图片
    fun loadImage(
        imgView: ImageView,
        url: String,
        config: ImageLoadConfig? = null,
        listener: ImageLoaderListener? = null,
    )

    /**
     * These overloads take a placeholder resource, and the second one also takes a target width
     * and height. They sit alongside the variant that takes a config.
     */
    fun loadImage(imgView: ImageView, url: String, placeholderRes: Int)
    fun loadImage(imgView: ImageView, url: String, placeholderRes: Int, width: Int, height: Int)

    // 登录
    fun login()

    // 是否已登录
    fun isLogin(): Boolean

    // 游戏回调
    fun gameCallback(soundUrl: String, soundText: String)
    /**
     * This gameCallback variant takes three strings instead of two.
     */
    fun gameCallback(soundDesc: String, featureRes: String, soundText: String)

    // 家长校验
    fun onParentVerify(result: (status: SubscribeVerifyStatus) -> Unit)

    // 打开视频
    fun openVideoWebView(videoUrl: String)

}
