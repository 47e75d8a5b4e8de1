/*
 * Source-retention IntDef that allows only GOOGLE (211) for annotated pay-channel Int values.
 */
package com.ralbetec.jalnoren.overseas.account.base.bean

import androidx.annotation.IntDef

@IntDef(PayChannelType.GOOGLE)
@Retention(AnnotationRetention.SOURCE)
annotation class PayChannelType {
    companion object {
        const val GOOGLE = 211
    }
}
