package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:日常禁玩设置
 */
class NormalRestConfigWidget : BaseWidget()
