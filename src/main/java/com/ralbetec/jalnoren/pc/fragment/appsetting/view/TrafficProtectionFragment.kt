/*
 * Builds the traffic-protection settings screen: onCreateView inflates the binding, then initViews
 * wires every row, so the binding must exist before any init helper runs. The verification-type
 * and verification-strategy groups are radio-style pairs. setOptionChecked draws them,
 * AppSettingHelper.Normal stores the choice, and the stored value is read back on each view
 * creation to restore the checked state. The other rows open pages, web content or baby-space
 * screens, and they register exposure callbacks that the scroll listener fires. onResume records a
 * page event.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.FragmentTrafficProtectionBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.utils.BBSoundUtil

class TrafficProtectionFragment : BaseFragment<BasePresenter<*>>() {
    /**
     * Assigned in onCreateView before initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTrafficProtectionBinding

    /**
     * Styles the flow card and sets up both radio groups, then attaches a click handler and an
     * exposure callback to each row. The callbacks are only stored here; they are triggered
     * through reportExposure from the scroll listener below.
     */
    private fun initViews() {
        ShapeBuilder.create()
            .radius(20f).solid(android.R.color.white)
            .build(binding.flowParentRl)
        initVerifyType()
        initVerifyStrategy()

        binding.permissionManageItem.setItemClick{
            AppSettingHelper.getSettingInterface().switchBabySpace(BabySpaceFragment.Key_Fragment_BabySpaceShortcutPermission, false)
        }
        binding.personalizedRecommendationsItem.onReportExposureFunction = {
            AppSettingAnalysisManager.setExposurePCChildRecommend()
        }
        binding.personalizedRecommendationsItem.setItemClick {
            // Does nothing when the fragment is detached and activity is null.
            activity?.let {
                PersonalizedRecommendationsActivity.toActivity(it,
                    "内容推荐管理入口")
            }
        }
        binding.infoPermissionItem.onReportExposureFunction = {
            AppSettingAnalysisManager.setExposurePCCollectInfoInstructions()
        }
        binding.infoPermissionItem.setItemClick {
            AiolosAnalysisManager.getInstance()
                .recordEvent("29DAF25B6_A95D_44CD_9151_441FF482EDCD")
            AppSettingHelper.toWeb(AppSettingConfig.getDomainStyles5(
                R.string.personal_information))
        }
        binding.infoShareThirdItem.onReportExposureFunction = {
            AppSettingAnalysisManager.setExposurePCInfoShareThird()
        }
        binding.infoShareThirdItem.setItemClick {
            AiolosAnalysisManager.getInstance()
                .recordEvent("BCBA2510A_152B_45F3_80B5_DE2E08F3CD06")
            ComponentNameManager.jumpThirdListSdk()
        }
        binding.childAgreementItem.onReportExposureFunction = {
            AppSettingAnalysisManager.setExposurePCChildPrivacySettings()
        }
        binding.childAgreementItem.setItemClick {
            AppSettingHelper.getSettingInterface().switchBabyNecessary(BabyNecessaryFragment.KEY_SHOW_CHILD_PRIVACY_AGREEMENT)
        }
        // Any Throwable from getCaseNumber is printed and treated as null, so a failure hides the
        // row instead of breaking the rest of the setup.
        val caseNumber = try {
            BBHelper.getCaseNumber()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // When the number is null or empty, the row is hidden and never gets an exposure callback
        // or a click handler here.
        if (caseNumber.isNullOrEmpty()) {
            binding.caseNumberItem.visibility = View.GONE
        } else {
            binding.caseNumberItem.onReportExposureFunction = {
                AppSettingAnalysisManager.setExposurePCCaseNumber()
            }
            // For example, the number X123 gives the title "APP备案号：X123".
            binding.caseNumberItem.setTitle("APP备案号：$caseNumber")
            binding.caseNumberItem.setItemClick {
                AiolosAnalysisManager.getInstance()
                    .recordEvent("DB5D22BB2_FB0D_4114_A586_BF98062A2BBF")
                AppSettingHelper.toWeb(AppSettingConfig.getDomainStyles5(R.string.reference_copyright_information))
            }
        }
        // Every scroll change asks these five rows to report exposure; permissionManageItem is not
        // included. Whether a call actually records anything is up to each item's reportExposure.
        binding.scrollView.setOnScrollChangeListener{view:NestedScrollView, scrollX:Int, scrollY:Int, oldScrollX:Int, oldScrollY:Int ->
            binding.personalizedRecommendationsItem.reportExposure()
            binding.infoPermissionItem.reportExposure()
            binding.infoShareThirdItem.reportExposure()
            binding.childAgreementItem.reportExposure()
            binding.caseNumberItem.reportExposure()
        }
    }

    private fun initVerifyType() {
        ShapeBuilder.create()
            .radius(20f).solid(android.R.color.white)
            .build(binding.rlVerifyType)
        // This listener is attached before the visibility check, so it exists even when the group
        // is hidden. Tapping it stores 0 and restyles both options.
        binding.rlVerifyTypeImage.setOnClickListener { view: View ->
            //图文验证
            BBSoundUtil.get().playClickSound()
            setOptionChecked(binding.rlVerifyTypeMulti, false)
            setOptionChecked(binding.rlVerifyTypeImage, true)
            AppSettingHelper.Normal.setVerifyType(0)
            AnalysisManager.recordEvent("EB20CB2D8_21F4_4BA5_8824_0B930EF113FE", "图文")
        }

        //初始值:
        // 0:图文验证
        // 1:乘法验证
        // null:不显示验证方式
        val verifyType = AppSettingHelper.Normal.getVerifyType()
        // A null value hides the group. A value of 1 checks the multiplication option, and any
        // other value, for example 0 or 2, checks the image option. Only the selected option is
        // restyled here, so the other one keeps its look from the layout.
        when (verifyType) {
            null -> {
                binding.rlVerifyType.visibility = View.GONE
            }
            else -> {
                binding.rlVerifyType.visibility = View.VISIBLE

                binding.rlVerifyTypeMulti.setOnClickListener { view: View ->
                    //乘法验证
                    BBSoundUtil.get().playClickSound()
                    setOptionChecked(binding.rlVerifyTypeMulti, true)
                    setOptionChecked(binding.rlVerifyTypeImage, false)
                    AppSettingHelper.Normal.setVerifyType(1)
                    AnalysisManager.recordEvent("EB20CB2D8_21F4_4BA5_8824_0B930EF113FE", "乘法")
                }
                val selectView = if (verifyType == 1) {
                    binding.rlVerifyTypeMulti
                } else {
                    binding.rlVerifyTypeImage
                }
                setOptionChecked(selectView, true)
            }

        }
    }

    private fun initVerifyStrategy() {
        ShapeBuilder.create()
            .radius(20f).solid(android.R.color.white)
            .build(binding.flowParentRl)
        // Both strategy taps store their choice and set isClickPCFlowProtectSetting, so the
        // analysis manager can tell that the user changed this setting.
        binding.flowNeedVerifyRl.setOnClickListener { view: View ->
            //有验证流程
            BBSoundUtil.get().playClickSound()
            setStrategySelection(true)
            AppSettingHelper.Normal.setVerifyStrategyType("need")
            AppSettingAnalysisManager.isClickPCFlowProtectSetting = true
        }
        binding.flowNoNeedVerifyRl.setOnClickListener { view: View ->
            //无验证流程
            BBSoundUtil.get().playClickSound()
            setStrategySelection(false)
            AppSettingHelper.Normal.setVerifyStrategyType("no_need")
            AppSettingAnalysisManager.isClickPCFlowProtectSetting = true
        }
        //初始值，"undefined" 按需要验证处理
        val verifyStrategy = AppSettingHelper.Normal.getVerifyStrategyType()
        // Only "undefined" or "need" counts as needing verification. Any other value, such as
        // "no_need" or null, selects the no-verification row.
        val isStrategyNeedVerify =
            verifyStrategy == "undefined" || verifyStrategy == "need"
        setStrategySelection(isStrategyNeedVerify)
    }

    /**
     * Expects a TextView as child 0 and an ImageView as child 1; a missing or differently typed
     * child makes the cast throw. A null root is ignored.
     */
    private fun setOptionChecked(optionRoot: ViewGroup?, checked: Boolean) {
        if (optionRoot == null) {
            return
        }
        val titleView = optionRoot.getChildAt(0) as TextView
        val iconView = optionRoot.getChildAt(1) as ImageView
        val context = optionRoot.context
        if (checked) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.pc_blue_color))
            iconView.setImageResource(R.drawable.pc_ic_radio_check)
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.pc_normal_text_black))
            iconView.setImageResource(R.drawable.pc_ic_radio_uncheck)
        }
    }

    /**
     * Sets both rows each time, so exactly one of them shows as checked.
     */
    private fun setStrategySelection(isNeedVerify: Boolean) {
        setOptionChecked(binding.flowNeedVerifyRl, isNeedVerify)
        setOptionChecked(binding.flowNoNeedVerifyRl, !isNeedVerify)
    }

    /**
     * The binding is inflated first because initViews reads it.
     */
    override fun onCreateView(inflater: LayoutInflater): View {
        binding = FragmentTrafficProtectionBinding.inflate(inflater)
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the view is first created.
        AiolosAnalysisManager.getInstance().recordEvent("F1833C238_49AA_47C8_A8F2_11ED07620E02")
    }
}
