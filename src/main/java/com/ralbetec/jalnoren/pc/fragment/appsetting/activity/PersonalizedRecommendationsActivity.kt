/*
 * Shows a page with two personalization toggles, one for ads and one for media, backed by
 * AppSettingHelper.Common. A toggle is hidden when its state is null; otherwise its selection
 * mirrors that state. A click plays a sound and writes the flipped state. It then reads the state
 * back to set the selection and reports the result to AppSettingAnalysisManager. Callers open the
 * page through toActivity, which stores the source in a companion field that onCreate passes to
 * the view event.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcFragmentPersonalizedRecommendationsBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

class PersonalizedRecommendationsActivity : BaseActivity() {
    private lateinit var binding: PcFragmentPersonalizedRecommendationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PcFragmentPersonalizedRecommendationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val common = AppSettingHelper.Common

        // Click listeners are attached only to shown toggles, so a hidden toggle never writes
        // state.
        common.getAdPersonalizedState()?.let {
            binding.isbAd.visibility = View.VISIBLE
            binding.isbAd.isSelected = it
            binding.isbAd.setOnClickListener { view ->
                onAdToggleClick(view)
            }
        } ?: kotlin.run {
            binding.isbAd.visibility = View.GONE
        }

        common.getMediaPersonalizedState()?.let {
            binding.isbMedia.visibility =View.VISIBLE
            binding.isbMedia.isSelected = it
            binding.isbMedia.setOnClickListener { view ->
                onMediaToggleClick(view)
            }
        } ?: kotlin.run {
            binding.isbMedia.visibility = View.GONE
        }

        BBAnimatorUtil.setClickScaleAndSound(binding.vReturn)
        binding.vReturn.setOnClickListener { view ->
            onBackClick(view)
        }
        AnalysisManager.recordEvent("E66B9E914_E559_3AE3_F0EF_65C0CC15F548", fromSource)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAdToggleClick(view: View) {
        BBSoundUtil.get().playClickSound()
        // A null ad state leaves everything unchanged; the value is read again after the write, so
        // the button shows what the getter now returns.
        AppSettingHelper.Common.getAdPersonalizedState()?.let {
            AppSettingHelper.Common.setAdPersonalizedState(!it)
            AppSettingHelper.Common.getAdPersonalizedState()?.let {
                binding.isbAd.isSelected = it
                AppSettingAnalysisManager.sendPersonalizedRecommendationPageClickEvent(if (it) "广告个性化管理开启" else "广告个性化管理关闭")
            }
        }
    }

    private fun onMediaToggleClick(view: View) {
        BBSoundUtil.get().playClickSound()
        // A null media state counts as true, so a click with no stored state writes false; a null
        // read after the write also leaves the button selected.
        AppSettingHelper.Common.setMediaPersonalizedState(!(AppSettingHelper.Common.getMediaPersonalizedState() ?: true))
        val state = AppSettingHelper.Common.getMediaPersonalizedState() ?: true
        binding.isbMedia.isSelected = state
        AppSettingAnalysisManager.sendPersonalizedRecommendationPageClickEvent(if (state) "内容个性化管理开启" else "内容个性化管理关闭")
    }

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        // Shifts the return button right by the left notch inset so it stays clear of the cutout.
        binding.vReturn.translationX = left.toFloat()
    }

    override fun registerOrientationEventListener() = true

    companion object {

        /**
         * Shared by all instances and set just before startActivity, so opening the page twice
         * keeps only the latest source, and a launch that skips toActivity reuses the previous
         * value.
         */
        private var fromSource: String? = null

        fun toActivity(activity: Activity, from: String) {
            AnalysisManager.recordEvent("H2DB4617E_4A85_3F2B_4C61_BEE7C120DD34")
            fromSource = from
            val intent = Intent(activity, PersonalizedRecommendationsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
