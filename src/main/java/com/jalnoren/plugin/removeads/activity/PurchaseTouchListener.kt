package com.jalnoren.plugin.removeads.activity

import com.ralbetec.jalnoren.utils.BBAnimatorUtil

/**
 * 关闭控件
 */
class PurchaseTouchListener : BBAnimatorUtil.OnScaleAndSoundTouchListener()
