package com.ralbetec.jalnoren.pc.fragment.appsetting.manager

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

/**
 * Desc ：统计入口
 */
object AppSettingAnalysisManager {

    /**
     * 防护设置点击页
     */
    var isClickPCFlowProtectSetting: Boolean = false

    /**
     * “防护设置” 事件上报
     */
    private const val pcFlowProtectEventId = "dd7be4033ae3427488e7f0509a81fb73"

    /**
     * Reports at most once per click; the flag gates the report and is reset afterwards.
     */
    fun sendPCFlowProtectSetting() {
        // 事件上报
        if (!isClickPCFlowProtectSetting) {
            return
        }

        // UNDEFINED or any other value records no event, but the flag is still cleared below.
        when (AppSettingHelper.Normal.getVerifyStrategyType()) {
            NormalTypeConfigCallback.VerifyStrategyType.NEED -> {
                AnalysisManager.recordEvent(pcFlowProtectEventId, "下载时需要验证")
            }
            NormalTypeConfigCallback.VerifyStrategyType.NO_NEED -> {
                AnalysisManager.recordEvent(pcFlowProtectEventId, "流量下载时不需要验证")
            }

        }

        // It is cleared whether or not an event was recorded, so a further report needs a new
        // click.
        isClickPCFlowProtectSetting = false
    }

    /*
     * CM站点设置-账号设置
     */
    const val PC_USER_INFO_LIST_EXPLORE = "H77BA55AA_1901_4756_AA38_8CB00271A188"
    const val PC_USER_INFO_LIST_CLICK = "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A"

    /*
     * CM站点设置-权限管理
     */
    const val PC_PERMISSION_MANAGE_ENTRY_EXPLORE = "F1833C238_49AA_47C8_A8F2_11ED07620E02"
    const val PC_PERMISSION_MANAGE_ENTRY_CLICK = "PD4AD127D_E378_417D_97E0_75EE871480E2"

    /*
     * CM站点设置-编号查询
     */
    const val CASE_NUMBER_EVENT ="N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50"

    /*
     * CM站点设置-个性化推荐
     */
    const val PERSONALIZED_RECOMMENDATION_ENTER_EXPLORE = "Z5DC4D5E1_1DCF_9F3A_2883_C25F8DD0C7B0"
    const val PERSONALIZED_RECOMMENDATION_ENTER_CLICK = "H2DB4617E_4A85_3F2B_4C61_BEE7C120DD34"

    /*
     * 个性化推荐页面- 页面曝光，按钮点击
     */
    const val PERSONALIZED_RECOMMENDATION_PAGE_EXPLORE = "E66B9E914_E559_3AE3_F0EF_65C0CC15F548"
    private const val personalizedRecommendationPageEvent = "HBE6B2C25_76C7_4ED4_AD9C_269EEDF241A6"

    /**
     * Takes the click message as the event value, unlike the EXPLORE/CLICK ids above, which
     * callers pass in themselves.
     */
    /** Exposure of the product-settings rows, under the same ids the common config rows use. */
    fun setExposurePCChildRecommend() {
        AnalysisManager.recordEvent(PERSONALIZED_RECOMMENDATION_ENTER_EXPLORE)
    }

    fun setExposurePCCollectInfoInstructions() {
        AiolosAnalysisManager.getInstance().recordEvent(PC_USER_INFO_LIST_EXPLORE, "个人信息收集清单")
    }

    fun setExposurePCInfoShareThird() {
        AiolosAnalysisManager.getInstance().recordEvent(PC_USER_INFO_LIST_EXPLORE, "第三方信息共享清单")
    }

    fun setExposurePCChildPrivacySettings() {
        AiolosAnalysisManager.getInstance().recordEvent(PC_USER_INFO_LIST_EXPLORE, "儿童隐私保护指引")
    }

    fun setExposurePCCaseNumber() {
        AnalysisManager.recordEvent(CASE_NUMBER_EVENT, "曝光")
    }

    fun sendPersonalizedRecommendationPageClickEvent(msg: String){
        /*
         * 个性化推荐页面
         * 按钮点击
         */
        AnalysisManager.recordEvent(personalizedRecommendationPageEvent,msg)

    }
}
