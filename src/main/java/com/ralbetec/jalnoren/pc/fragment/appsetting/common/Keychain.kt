package com.ralbetec.jalnoren.pc.fragment.appsetting.common

/**
 * Desc ：保存用户相关键值对的关键类
 */
object Keychain {

    //上一次选择的休息模式
    var PC_EYECAREREST:String = "PC_Eyecarerest"

    //上一次选择的护眼模式
    var PC_EYECAREMODEL:String = "PC_EyecareModel"

}
