/*
 * A banner slot view that builds its ad content from either the ad network's own rendered view or
 * a bundled layout. It then loads the response image with Glide and widens the icon to keep the
 * image's aspect ratio at a fixed height. The activity name is kept in a local field and read back
 * through getActivityName.
 */
package com.jalnoren.plugin.bannermanager.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.jalnoren.ad.NativeAdResponse
import com.jalnoren.app.App
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.bannermanager.R
import com.jalnoren.plugin.bannermanager.base.BaseBannerBView
import com.jalnoren.utils.UIUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

class NativeBannerB1View : BaseBannerBView {

    private var activityName: String = ""

    override fun getActivityName(): String {
        return activityName
    }

    fun setActivityName(activityName: String) {
        this.activityName = activityName
    }

    constructor(context: Context) : super(context)

    /**
     * When isRenderByAd is true, the network's adView is used as is, and the !! below throws if it
     * is null; otherwise the b1 layout is inflated with no parent.
     */
    override fun createAdView(response: NativeAdResponse, config: AdConfigItemBean): ViewGroup {
        val adView = if (response.isRenderByAd) {
            response.adView
        } else {
            View.inflate(context, R.layout.plugin_banner_manager_layout_native_b1, null) as ViewGroup
        }

        val icon = adView!!.findViewById<ImageView>(R.id.iv_icon)
        // The image is requested at 100x39dp, but the icon width follows the decoded bitmap's own
        // ratio, not these override sizes.
        Glide.with(App.get())
            .load(response.imageUrl)
            .asBitmap()
            .override(
                UIUtil.dip2Px(100),
                UIUtil.dip2Px(39)
            )
            .into(object : SimpleTarget<Bitmap>() {
                // This runs after the load finishes, so the view returned by createAdView can show
                // before the image does. The width is set before the bitmap is assigned.
                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
                    resizeIconWidth(icon, resource)
                    icon?.setImageBitmap(resource)
                }
            })
        return adView
    }

    // Scales the icon width to the bitmap's aspect ratio at a fixed 40dp height
    private fun resizeIconWidth(iv: ImageView?, bitmap: Bitmap) {
        iv?.apply {
            val maxHeight = UIUtil.dip2Px(40)
            // Example: a 300x100 bitmap has ratio 3, so the width becomes 3 × dip2Px(40),
            // truncated by toInt.
            val icoWidth = 1f * bitmap.width / bitmap.height * maxHeight
            layoutParams.width = icoWidth.toInt()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getPositionStr(): String = "BannerB1"
}
