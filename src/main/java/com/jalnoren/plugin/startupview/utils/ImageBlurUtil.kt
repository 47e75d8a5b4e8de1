package com.jalnoren.plugin.startupview.utils

import android.graphics.Bitmap

/** Blurs a picture for a backdrop: shrinks it strongly, then scales it up to the wanted size. */
object ImageBlurUtil {
    private const val SHRINK = 16

    fun blurBitmap(source: Bitmap, width: Int, height: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            source, (source.width / SHRINK).coerceAtLeast(1), (source.height / SHRINK).coerceAtLeast(1), true
        )
        return Bitmap.createScaledBitmap(small, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }
}
