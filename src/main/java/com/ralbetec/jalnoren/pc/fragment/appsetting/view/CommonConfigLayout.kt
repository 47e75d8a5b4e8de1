/*
 * Builds the common settings section of the app settings screen by inflating a bound layout into
 * this view and giving each entry row a click action and an exposure callback. The constructor
 * sets up the agreement rows first and the filing-number row second, so every callback exists
 * before reportExposure can run. reportExposure passes the call on to each row, and each row then
 * runs the onReportExposureFunction assigned to it here. The filing-number row is hidden when no
 * number can be read.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomCommonBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.BaseCustomLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.CommonConfigWidget

@SuppressLint("ViewConstructor")
class CommonConfigLayout(
    context: Context,
    widget: CommonConfigWidget
) : BaseCustomLayout(context, widget) {
    /**
     * Property initializers and init blocks run in declaration order, so binding must stay above
     * init; inflating with attachToParent true makes the layout's views children of this view.
     */
    private val binding =
        PcSettingLayoutCustomCommonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAgreementConfigView()
        initCaseNumber()
    }

    private fun initAgreementConfigView() {
        binding.personalizedRecommendationsView.onReportExposureFunction = {
            AppSettingUnit.onPersonalizedRecommendationsPageExplore()
        }

        binding.personalizedRecommendationsView.setItemClick {
            // Opening the recommendations screen needs an Activity; when the view's context is not
            // one, the click does nothing.
            context.let {
                if (it is Activity) {
                    PersonalizedRecommendationsActivity.toActivity(
                        it,
                        "内容推荐管理入口"
                    )
                }
            }
        }

        // All three agreement rows share one event id for clicks and another for exposure, so the
        // second argument is the only thing that tells the rows apart in the recorded data.
        binding.vInfoCollectionItem.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent(
                "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A",
                "个人信息共享清单"
            )
            AppSettingHelper.Common.showUserInfoProtocolView()
        }

        binding.vInfoCollectionItem.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent(
                "H77BA55AA_1901_4756_AA38_8CB00271A188",
                "个人信息共享清单"
            )
        }

        binding.vInfoShareThirdItem.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent(
                "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A",
                "第三方信息共享清单"
            )
            AppSettingHelper.Common.showShareInfoProtocolView()
        }
        binding.vInfoShareThirdItem.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent(
                "H77BA55AA_1901_4756_AA38_8CB00271A188",
                "第三方信息共享清单"
            )
        }

        binding.childAgreementItemView.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent(
                "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A",
                "儿童隐私保护指引"
            )
            AppSettingHelper.Common.showChildAgreementView()
        }
        binding.childAgreementItemView.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent(
                "H77BA55AA_1901_4756_AA38_8CB00271A188",
                "儿童隐私保护指引"
            )
        }
    }

    private fun initCaseNumber() {
        // Any Throwable from reading the number is printed and turned into null, so a failure
        // hides the row instead of breaking construction of the layout.
        val caseNumber = try {
            BBHelper.getCaseNumber()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // Hide the filing number entry when no number is available
        if (caseNumber.isNullOrEmpty()) {
            binding.caseNumberItemView.visibility = GONE
        } else {
            // Handlers and title are set only in this branch, so when there is no number the row
            // is hidden and gets no callbacks of its own here.
            binding.caseNumberItemView.onReportExposureFunction = {
                AnalysisManager.recordEvent("N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50", "曝光")
            }
            binding.caseNumberItemView.setTitle("APP备案号：$caseNumber")
            binding.caseNumberItemView.setItemClick {
                AnalysisManager.recordEvent("N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50", "点击")
                CommonHelper.openBrowser("https://beian.miit.gov.cn/#/home")
            }
        }
    }

    /**
     * Passes the exposure report to each row in turn, including the filing-number row even when it
     * has been hidden.
     */
    override fun reportExposure() {
        binding.vInfoCollectionItem.reportExposure()
        binding.vInfoShareThirdItem.reportExposure()
        binding.childAgreementItemView.reportExposure()
        binding.personalizedRecommendationsView.reportExposure()
        binding.caseNumberItemView.reportExposure()
    }
}
