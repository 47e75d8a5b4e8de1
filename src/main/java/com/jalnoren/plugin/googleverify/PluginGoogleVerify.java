package com.jalnoren.plugin.googleverify;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.ralbetec.jalnoren.verify.VerifyFormHelper;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.VerifyManager;

/** Verify module: sets the verify SDK up at app start and hands its core to VerifyPao. */
public class PluginGoogleVerify extends AppModule<IVerifyForm> {
    /** The name VerifyPao looks the module up by (VerifyFormImp's module name). */
    public static final String NAME = "SDK_VerifyFormManager";

    public PluginGoogleVerify(Context context) {
        super(context);
    }

    @Override
    protected IVerifyForm getModuleImpl() {
        return VerifyManager.getCore();
    }

    @Override
    public String getModuleName() {
        return NAME;
    }

    @Override
    public String desc() {
        return "验证框";
    }

    @Override
    public void onApplicationCreate() {
        VerifyFormHelper.get().init();
    }
}
