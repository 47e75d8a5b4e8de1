/*
 * Source-retention IntDef that limits an annotated Int, checked at compile time, to the product
 * constants 0, 1 and 2.
 */
package com.ralbetec.jalnoren.overseas.account.base.bean

import androidx.annotation.IntDef

@IntDef(BBProductType.IN_APP_CONSUME, BBProductType.IN_APP_UN_CONSUME, BBProductType.SUBS)
@Retention(AnnotationRetention.SOURCE)
annotation class BBProductType {
    companion object {
        const val IN_APP_CONSUME = 0
        const val IN_APP_UN_CONSUME = 1
        const val SUBS = 2
    }
}
