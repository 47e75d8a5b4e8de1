package com.jalnoren.plugin.removeads.activity

import com.ralbetec.jalnoren.utils.BBAnimatorUtil

/**
 * Function:触碰变化类
 */
class RemoveAdsTouchListener : BBAnimatorUtil.OnScaleAndSoundTouchListener()
