/*
 * Registers the parent-center help and feedback module and, during SDK setup, configures the
 * feedback library through a callback object, then loads contact QR code data. The callback
 * reports refund and contact support as off, selects the overseas question set, leaves its
 * navigation and ad hooks with empty bodies, and supplies no custom service logic. Its
 * rate-the-app action goes through RatePao. getModuleImpl returns the module itself, so no
 * separate interface object is exposed.
 */
package com.jalnoren.plugin.pcfeedback;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.pao.RatePao;
import com.ralbetec.jalnoren.pc.fragment.feedback.FeedbackUnit;
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.ICustomServiceLogic;
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.IFeedbackInitCallback;
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager;

/**
 * 家长中心-帮助反馈相关
 */
public class PluginPcFeedback extends AppModule<Object> {

    public PluginPcFeedback(Context context) {
        super(context);
    }

    @Override
    public void initSDK() {
        // Base module setup runs first, before the feedback library receives its callback.
        super.initSDK();
        //初始化帮助反馈
        FeedbackUnit.Companion.init(new IFeedbackInitCallback() {
            /**
             * 跳转到登录退出页面
             */
            @Override
            public void gotoLoginOutActivity() {
            }

            // Reports refund as disabled; the matching gotoRefundActivity hook has an empty body.
            @Override
            public boolean enableRefund() {
                return false;
            }

            @Override
            public void updateAdData(boolean isClick) {
            }

            @Override
            public void gotoRefundActivity() {

            }

            @Override
            public boolean isSupportContact() {
                return false;
            }

            @Override
            public boolean isUseOverSeaQuestion() {
                return true;
            }

            @Override
            public void showPersonalizedRecommendationsPage(Activity activity) {

            }

            @Override
            public void showCustomerServicePage(Activity activity) {
            }

            @Override
            public void onPersonalizedRecommendationsPageExplore() {
            }

            // The library receives null here, so no custom service logic is supplied from this
            // module.
            @Override
            public ICustomServiceLogic getCustomServiceLogic() {
                return null;
            }

            // Opens the rating dialog through RatePao with null content, description and focus id,
            // and force set to true; if no "Rate" plugin is registered, RatePao does nothing.
            @Override
            public void rateTheApp() {
                //评价App的弹框
                RatePao.showRateDialog(null, null, null, true);
            }
        });
        // Contact QR code data is loaded after the feedback library has been initialized.
        ContactQrcodeManager.INSTANCE.initData();
    }

    @Override
    protected Object getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "家长中心-帮助反馈。";
    }

    @Override
    public String getModuleName() {
        return "PcFeedback";
    }

}
