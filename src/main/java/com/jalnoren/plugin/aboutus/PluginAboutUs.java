/*
 * An app module that feeds the parent-center about-us screen from remote config and drives the
 * parent-center insert ad around the activity lifecycle. After SDK init it registers two things: a
 * callback with AboutUsUnit that reads contact entries from ConfigManager, and a request listener
 * that records in preferences once a config fetch succeeds. The contact callback uses that record
 * to return an empty list instead of null once a fetch has succeeded. When an activity
 * implementing IParentCenterView pauses, the insert ad is paused; when one resumes, the ad is
 * shown if it has already loaded.
 */
package com.jalnoren.plugin.aboutus;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.config.ConfigConstants;
import com.jalnoren.plugins.pao.ParentCenterInsertPao;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView;
import com.ralbetec.jalnoren.pc.fragment.aboutus.AboutUsUnit;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ContactBean;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ParentBannerBean;
import com.ralbetec.jalnoren.pc.fragment.aboutus.callback.AboutUsInitCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *关于我们产品化封装
 */
public class PluginAboutUs extends AppModule<Object> {
    private static final String TAG = "PluginAboutUs";
    /**
     * Set by the request listener below after a successful fetch and never cleared in this class.
     */
    private static final String SP_IS_REQUEST = "about_us_is_request";

    public PluginAboutUs(Context context) {
        super(context);
    }

    @Override
    public void afterSDKInit() {
        // The parent hook runs before AboutUsUnit is initialised with this module's callbacks.
        super.afterSDKInit();
        //初始化
        AboutUsUnit.init(new AboutUsInitCallback() {
            @Override
            public List<ContactBean> getContactInfo() {
                List<ContactBean> list = ConfigManager.getInstance().getAllConfig(ConfigConstants.PARENT_CENTER_CONTACT, ContactBean.class);
                //处理混合云默认项，list为空处理
                if (list == null && SpUtil.isContain(SP_IS_REQUEST)) {
                    // After a successful fetch a null result becomes an empty list; before any
                    // success, null is returned as is.
                    list = new ArrayList<>();
                }
                return list;
            }

            @Override
            public ParentBannerBean getBannerData() {
                // No banner data is supplied; every call returns null.
                return null;
            }
        });

        //混合云拉取成功记录,用于补录数据，list为空的处理
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            @Override
            public void onResult(boolean result) {
                // Failed fetches leave the flag untouched, so one earlier success still counts.
                if (result) {
                    SpUtil.putBoolean(SP_IS_REQUEST, true);
                }
            }
        });
    }

    @Override
    public String getModuleName() {
        // Identifies this module by the shared AppModuleName constant.
        return AppModuleName.PC_AboutUs;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // Only parent-center screens affect the insert ad; other activities just run the parent
        // hook.
        if (activity instanceof IParentCenterView) {
            LogUtil.d(TAG,"暂停家长中心");
            ParentCenterInsertPao.Companion.onPauseParentCenterInsert(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        LogUtil.d(TAG,"onActivityResumed");
        if (activity instanceof IParentCenterView) {
            LogUtil.d(TAG,"展示家长中心插屏");
            // If the ad has not finished loading, resuming does nothing more.
            if (ParentCenterInsertPao.Companion.isParentCenterInsertLoad()) {
                ParentCenterInsertPao.Companion.showParentCenterInsert();
            }
        }
    }

    @Override
    public void onHomePageCreate() {
        super.onHomePageCreate();
    }

    @Override
    public String desc() {
        return "关于我们组件";
    }

    @Override
    protected Object getModuleImpl() {
        // The module serves as its own implementation object.
        return this;
    }
}
