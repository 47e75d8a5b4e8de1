package com.jalnoren.plugin.ninelogo.view

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.GridLayout
import android.widget.ImageView
import com.jalnoren.plugin.ninelogo.model.NineLogoBean
import com.jalnoren.plugin.ninelogo.presenter.INineLogoPersenter
import com.jalnoren.plugin.ninelogo.presenter.NineLogoPersenterCompl

/** The nine-logo app wall: up to nine app icons in a 3x3 grid; a tap opens or fetches the app. */
class NineLogoActivity : Activity(), INineLogoView {

    private lateinit var presenter: INineLogoPersenter
    private lateinit var grid: GridLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        grid = GridLayout(this).apply { columnCount = 3 }
        setContentView(grid)
        presenter = NineLogoPersenterCompl(this)
        presenter.updateLocalBlackList()
        presenter.loadData()
    }

    override fun showData(list: List<NineLogoBean>) {
        grid.removeAllViews()
        val size = resources.displayMetrics.heightPixels / 4
        list.take(9).forEachIndexed { i, bean ->
            val icon = ImageView(this)
            val path = bean.localImagePath ?: ""
            val bitmap = if (path.startsWith("res/img/")) {
                assets.open(path).use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(path)
            }
            icon.setImageBitmap(bitmap)
            icon.contentDescription = bean.appName
            icon.setOnClickListener { presenter.handleClick(this, bean, i) }
            grid.addView(icon, GridLayout.LayoutParams().apply {
                width = size
                height = size
            })
            presenter.recordShowTime(bean)
            presenter.preLoadAd(bean)
        }
    }
}
