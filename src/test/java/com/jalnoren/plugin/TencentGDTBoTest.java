package com.jalnoren.plugin;

import static org.junit.Assert.assertNull;

import com.jalnoren.bbmodule.system.jni.manager.TencentGDTBo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's bridge to the GDT ad plugin, which this build does not register. */
@RunWith(RobolectricTestRunner.class)
public class TencentGDTBoTest {

    @Test
    public void withoutTheGdtPluginTheGdtBridgeDoesNothing() {
        TencentGDTBo.addAd(1);
        TencentGDTBo.removeAd();
        assertNull(TencentGDTBo.getADLayoutParams(1));
    }
}
