/*
 * Carries the parameters for entering a screen: which menu and tab to select, and string extras
 * that getBundle copies into a Bundle. The constructor argument is written to the companion field
 * enterFrom, so it is shared by every instance and the most recently constructed EnterInfo decides
 * its value. MenuId and ShowFrom are source-only IntDef annotations that limit those ints to their
 * listed constants.
 */
package com.ralbetec.jalnoren.pc.base

import android.os.Bundle
import androidx.annotation.IntDef
import java.io.Serializable
import kotlin.annotation.AnnotationRetention

class EnterInfo(from: Int) : Serializable {
    @MenuId
    var selectMenu: Int = MenuId.ACCOUNT
    var selectTab: Int = 0
    
    init {
        // enterFrom lives in the companion, so this overwrites the value any earlier instance set.
        enterFrom = from
    }
    
    private val mDataList = HashMap<String, String>()
    
    /**
     * A null value removes the key, so a later getBundle leaves it out instead of storing null.
     */
    fun addExtra(key: String, value: String?) {
        if (value == null) {
            mDataList.remove(key)
        } else {
            mDataList[key] = value
        }
    }
    

    /**
     * Returns null rather than an empty Bundle when no extras were added, so callers must handle
     * null.
     */
    fun getBundle(): Bundle? {
        if (mDataList.isEmpty()) {
            return null
        }
        val result = Bundle()
        for (entry in mDataList.entries) {
            result.putString(entry.key, entry.value)
        }
        return result
    }

    companion object {
        @ShowFrom
        var enterFrom: Int =    ShowFrom.MAIN }

    /** 我的菜单枚举 */
    @IntDef(
        value =
            [MenuId.ACCOUNT,
                MenuId.DOWNLOAD_CONTROL,
                MenuId.APP_SETTING,
                MenuId.FEEDBACK,
                MenuId.MALL,
                MenuId.ABOUT_US])
    /**
     * SOURCE retention means the annotation only drives lint checks and is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MenuId {
        companion object {
            const val ACCOUNT = 0
            const val DOWNLOAD_CONTROL = 1
            const val APP_SETTING = 2
            const val FEEDBACK = 3
            const val MALL = 4
            const val ABOUT_US = 5
        }
    }

    @IntDef(value = [ShowFrom.NONE, ShowFrom.MAIN, ShowFrom.REST, ShowFrom.GAME])
    @Retention(AnnotationRetention.SOURCE)
    annotation class  ShowFrom {
        companion object {
            const val NONE = 0
            const val MAIN = 1
            const val REST = 2
            const val GAME = 3
        }
    }

}
