package com.ralbetec.jalnoren.pc.fragment.appsetting.view

/**
 * Keys of the baby-space screens that the product settings jump to; this version has no baby
 * space, so AppSettingHelper.getSettingInterface() opens the matching system page instead.
 */
object BabySpaceFragment {
    const val Key_Fragment_BabySpaceShortcutPermission = "Key_Fragment_BabySpaceShortcutPermission"
}
