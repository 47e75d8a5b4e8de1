package com.jalnoren.plugins.pao;

import android.content.Context;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.pc.base.EnterInfo;
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr;

/**
 * Static entry to the parent center, as the game calls it.
 */
public class ParentCenterPao extends BasePao {

    /** Opens the parent center on its first menu, from the game. */
    public static void showParentCenter() {
        showParentCenter(EnterInfo.MenuId.ACCOUNT);
    }

    /** Opens the parent center on the menu {@code menuId} (EnterInfo.MenuId); the first menu when that one is not there. */
    public static void showParentCenter(int menuId) {
        EnterInfo enterInfo = new EnterInfo(EnterInfo.ShowFrom.GAME);
        enterInfo.setSelectMenu(menuId);
        Context context = App.get().getCurAct();
        ParentCenterMgr.open(context != null ? context : App.get(), enterInfo);
    }

    /**
     * Whether a parent-center web page is in front. This version opens those pages in the
     * system browser, outside the app, so none ever is.
     */
    public static boolean isInWebViewActivity() {
        return false;
    }
}
