/*
 * Opens the overseas privacy policy and user agreement pages through AgreementManager. Each page
 * is built from a BBDomain that holds separate debug and release addresses. Both methods pass the
 * domain's URL, a caller-given title and a bundled asset page path, with caching on and automatic
 * screen settings.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.helper

import android.app.Activity
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.baseservice.net.BBDomain

object AgreementHelper {

    //隐私政策
    private val privacyPolicyDomain = BBDomain.Builder()
        .setTitle("海外隐私政策")
        .setDebugDomain("https://h5-test.company.example/protocol/overseas/index.html")
        .setReleaseDomain("https://h5.company.example/protocol/overseas/index.html")
        .build()

    //用户协议(用户条款)
    private val userAgreementDomain = BBDomain.Builder()
        .setTitle("海外用户协议")
        .setDebugDomain("https://h5-test.company.example/protocol/overseas/apps.html")
        .setReleaseDomain("https://h5.company.example/protocol/overseas/apps.html")
        .build()


    /**
     * Uses the same builder chain as showUserAgreement; only the domain and the asset page differ.
     */
    fun showPrivacyPolicy(activity: Activity, title: String){
        AgreementManager.get()
            .showAgreementByUrl(privacyPolicyDomain.getUrl())
            .asTitleView(title)
            .setViewType(0)
            .setPath("file:///android_asset/web/privacy_agreement.html")
            .setCache(true)
            .setScreenAuto()
            .show(activity)
    }

    /**
     * The activity is handed to show, so the caller must supply a live Activity.
     */
    fun showUserAgreement(activity: Activity, title: String){
        AgreementManager.get()
            .showAgreementByUrl(userAgreementDomain.getUrl())
            .asTitleView(title)
            .setViewType(0)
            .setPath("file:///android_asset/web/user_agreement.html")
            .setCache(true)
            .setScreenAuto()
            .show(activity)
    }

}
