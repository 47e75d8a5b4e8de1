package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:常规配置标题
 */
class CommonConfigWidget : BaseWidget()
