/*
 * Exposes the rating feature as a module that implements IRate and delegates each call to a
 * manager. RateDisplayManager answers the welcome-page and window-link checks, the
 * RateDialogManager singleton decides whether to show a dialog and shows it, and a new
 * RateFeedbackManager handles in-app review and feedback posting. After SDK init, a config request
 * callback is registered only in the main process, and it makes RateDialogManager refresh its
 * config. Creating the home page runs RateHomeInitializer.
 */
package com.jalnoren.plugin.rate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.rate.manager.RateDialogManager;
import com.jalnoren.plugin.rate.manager.RateDisplayManager;
import com.jalnoren.plugin.rate.manager.RateFeedbackManager;
import com.jalnoren.plugin.rate.manager.RateHomeInitializer;
import com.jalnoren.plugins.interfaces.IRate;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

public class PluginRate extends AppModule<IRate> implements IRate {

    public PluginRate(Context context) {
        super(context);
    }

    @Override
    protected IRate getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "评分组件";
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        // 仅主进程才注册
        if (BBHelper.isMainProcess()) {
            // The request result is ignored; each callback simply triggers a full config refresh.
            ConfigManager.getInstance().addRequestCallback(result -> {
                RateDialogManager.getInstance().refreshConfig();
            });
        }
    }

    @Override
    public boolean canShowRateInWelcomePage() {
        return RateDisplayManager.getInstance().canShowInWelcomePage();
    }

    @Override
    public boolean canShowRateDialogInWindowLinks() {
        return RateDisplayManager.getInstance().canShowInWindowLinks();
    }

    @Override
    public boolean canShowRateDialog() {
        return RateDialogManager.getInstance().canShow();
    }

    @Override
    public void showRateDialogInWindowLinks(String scene) {
        RateDialogManager.getInstance().showDialogInWindowLinks(scene);
    }

    @Override
    public void showRateDialog(String content, String defaultDescription, String focusId, boolean force) {
        RateDialogManager.getInstance().showDialog(content, defaultDescription, focusId, force);
    }

    @Override
    public void showRateDialog(String scene) {
        RateDialogManager.getInstance().showDialog(scene);
    }

    /**
     * The activity is read from App.get().curActivity at call time, and a new RateFeedbackManager
     * is created for each call, so this class keeps no state between calls.
     */
    @Override
    public void googleRateInApp(String type1, String type2) {
        new RateFeedbackManager().googleRateInApp(type1, type2, App.get().curActivity);
    }

    /**
     * Like googleRateInApp, each call uses its own RateFeedbackManager instance.
     */
    @Override
    public void postFeedback(String desc, String extra, String icon) {
        new RateFeedbackManager().postFeedback(desc, extra, icon);
    }

    /**
     * Matches the key RatePao passes to BasePao.getPlugin when it looks up the rating module.
     */
    @Override
    public String getModuleName() {
        return "Rate";
    }

    @Override
    public void onHomePageResume(Activity activity) {
        super.onHomePageResume(activity);
    }

    /**
     * Calls the base hook first, then runs RateHomeInitializer each time a home page is created.
     */
    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        super.onHomePageCreate(activity, savedInstanceState);
        RateHomeInitializer.init();
    }

}
