package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.jalnoren.plugin.googleverify.VerifyFormImp;
import com.jalnoren.plugins.pao.BasePao;
import com.ralbetec.jalnoren.verify.base.callback.DefaultConfigCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifySetupTest {

    @Test
    public void appStartRegistersTheGateModuleAndSetsTheSdkUp() {
        assertSame(VerifyFormImp.get(), BasePao.getPlugin("SDK_VerifyFormManager"));
        // init installed the stored config: a saved verify type outlives the in-memory value
        VerifyFormHelper.get().setVerifyType(3);
        assertEquals(3, new DefaultConfigCallback().getLong("verify_type", 0));
        assertEquals(3, VerifyFormImp.get().getVerifyType());
        VerifyFormHelper.get().setVerifyType(1);
    }
}
