/*
 * Registers the parent-center product-setting module with the app's module system. After SDK init
 * it runs the setting initializer, and it applies the eye-care mode display when a parent-center
 * activity is created and whenever the home page resumes. The module acts as its own
 * implementation object.
 */
package com.jalnoren.plugin.appsetting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView;
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit;

/**
 * Description：产品设置
 */
public class PluginAppSetting extends AppModule<Object> {

    public PluginAppSetting(Context context) {
        super(context);
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        AppSettingInitializer.INSTANCE.init();
    }

    @Override
    public String getModuleName() {
        return AppModuleName.PC_AppSetting;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // On creation only activities implementing IParentCenterView get the eye-care display;
        // onHomePageResume applies it without this check.
        if (activity instanceof IParentCenterView) {
            AppSettingUnit.Companion.showEyeCareModel(activity);
        }
    }

    @Override
    public void onHomePageResume(Activity activity) {
        super.onHomePageResume(activity);
        AppSettingUnit.Companion.showEyeCareModel(activity);
    }

    @Override
    public String desc() {
        return "家长中心-产品设置";
    }

    @Override
    protected Object getModuleImpl() {
        return this;
    }
}
