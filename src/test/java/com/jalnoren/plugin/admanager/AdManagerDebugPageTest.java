package com.jalnoren.plugin.admanager;

import static org.junit.Assert.assertEquals;

import com.ralbetec.jalnoren.debug.base.DebugSystemManager;
import com.ralbetec.jalnoren.debug.base.interfaces.IDebugWidgetPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ad debug page: the switch values and the test buttons. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerDebugPageTest {

    @Test
    public void debugPageListsTheSwitchesAndTheTestButtons() {
        AdManagerDebugManager.openDebugPage();

        List<IDebugWidgetPage> pages = DebugSystemManager.getDebugPageControl().getPages();
        IDebugWidgetPage page = pages.get(pages.size() - 1);
        assertEquals("广告管理", page.getTitle());
        assertEquals(24, page.getGroups().get(0).getWidgets().size());
        assertEquals(10, page.getGroups().get(1).getWidgets().size());
    }
}
