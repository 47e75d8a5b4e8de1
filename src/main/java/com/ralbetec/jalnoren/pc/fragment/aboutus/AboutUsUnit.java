package com.ralbetec.jalnoren.pc.fragment.aboutus;

import com.ralbetec.jalnoren.pc.base.EnterInfo;
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit;
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ContactBean;
import com.ralbetec.jalnoren.pc.fragment.aboutus.callback.AboutUsInitCallback;
import com.ralbetec.jalnoren.pc.fragment.aboutus.widget.AboutUsFragment;

import java.util.List;

/**
 * The parent centre's "about us" menu: one tab with AboutUsFragment, fed by the app's callback.
 */
public class AboutUsUnit extends BaseMenuUnit {
    private static AboutUsInitCallback initCallback;

    public AboutUsUnit() {
        super("关于我们");
        addTabInfo(new TabFragmentInfo<>(0, "aboutUs", AboutUsFragment.class));
    }

    public static void init(AboutUsInitCallback callback) {
        initCallback = callback;
        ParentCenterMgr.addFragment(new AboutUsUnit());
    }

    /** The app's contacts; null when there is no callback or it has none to give. */
    public static List<ContactBean> getContactInfo() {
        return initCallback == null ? null : initCallback.getContactInfo();
    }

    public static int getLogoResId() {
        return initCallback == null ? R.drawable.about_us_ic_logo : initCallback.getLogoResId();
    }

    public static String getEmailContent() {
        return initCallback == null ? null : initCallback.getEmailContent();
    }

    @Override
    public int getMenuID() {
        return EnterInfo.MenuId.ABOUT_US;
    }

    @Override
    public int getTitleResID() {
        return R.string.about_us_rb;
    }

    @Override
    public int getIconResID() {
        return R.drawable.about_us_rb;
    }
}
