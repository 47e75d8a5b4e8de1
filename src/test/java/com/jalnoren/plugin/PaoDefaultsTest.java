package com.jalnoren.plugin;

import static org.junit.Assert.assertNull;

import com.jalnoren.bbmodule.system.jni.manager.TencentGDTBo;
import com.jalnoren.plugins.pao.BannerManagerPao;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's bridges to plugins that this build does not register. */
@RunWith(RobolectricTestRunner.class)
public class PaoDefaultsTest {

    @Test
    public void withoutTheGdtPluginTheGdtBridgeDoesNothing() {
        TencentGDTBo.addAd(1);
        TencentGDTBo.removeAd();
        assertNull(TencentGDTBo.getADLayoutParams(1));
    }

    @Test
    public void withoutTheBannerManagerNoBannerIsMade() {
        ModuleManager.unregister("BannerManager");
        assertNull(BannerManagerPao.INSTANCE.createBannerView());
        BannerManagerPao.INSTANCE.initAd(null);
    }
}
