package com.jalnoren.plugin.startupview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalnoren.plugin.startupview.managers.ActivityStartupSystem
import com.jalnoren.plugin.startupview.managers.DataHandler
import com.jalnoren.utils.UIUtil

/** The open screen as its own page, shown on a hot start; it closes itself when the screen ends. */
class StartupActivity : Activity() {

    private val system = ActivityStartupSystem { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataHandler.initData()
        system.initView(this)
        UIUtil.postTaskSafely {
            system.view?.let { setContentView(it) }
            system.onFinish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped only here: a stopped sound can't go on, and the page may come back after onStop.
        system.view?.stop()
    }

    override fun onResume() {
        super.onResume()
        system.onResume()
    }

    override fun onPause() {
        super.onPause()
        system.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        // Parental checks passed: 8101 was asked for by an ad click, 8001 before opening an app.
        when (requestCode) {
            8101 -> DataHandler.onParentVerified()
            8001 -> DataHandler.trackAndOpenApp(false)
        }
    }
}
