package com.ralbetec.jalnoren.pc.fragment.appsetting.view

/**
 * Keys of the "baby necessary" pages that the product settings open; this version shows them
 * through AppSettingHelper.getSettingInterface().
 */
object BabyNecessaryFragment {
    const val KEY_SHOW_CHILD_PRIVACY_AGREEMENT = "KEY_SHOW_CHILD_PRIVACY_AGREEMENT"
}
