package com.jalnoren.plugin.googleupdate;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.googleupdate.common.UpdateManager;
import com.jalnoren.plugin.magicview.startwindowslinks.StartWindowsLinksManger;
import com.jalnoren.plugins.interfaces.IJalnorenUpdate;
import com.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * The app's update plugin ("JalnorenUpdate") over Google Play's in-app update: asks Play after the
 * SDKs start, offers the update as a start window, and resumes the update flow on foreground and
 * home-page resume.
 */
public class PluginGoogleUpdate extends AppModule<IJalnorenUpdate> implements IJalnorenUpdate {

    public PluginGoogleUpdate(Context context) {
        super(context);
    }

    @Override
    protected IJalnorenUpdate getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return "JalnorenUpdate";
    }

    @Override
    public String desc() {
        return "Google Play 应用内更新";
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        if (BBHelper.isMainProcess()) {
            UpdateManager.INSTANCE.requestUpdate();
        }
    }

    @Override
    public void onAppForeground() {
        super.onAppForeground();
        UpdateManager.INSTANCE.onForeground();
    }

    @Override
    public void onHomePageResume(Activity activity) {
        super.onHomePageResume(activity);
        UpdateManager.INSTANCE.onResume();
    }

    /** UpdateManager keeps the available version code once Play reports an update. */
    @Override
    public boolean isUpdate() {
        return UpdateManager.INSTANCE.getInstallStatus() > 0;
    }

    @Override
    public void launchJalnorenUpdate() {
        UpdateManager.INSTANCE.startUpdate();
        RxBus.get().post(StartWindowsLinksManger.tag, StartWindowsLinksManger.updateFinishAction);
    }
}
