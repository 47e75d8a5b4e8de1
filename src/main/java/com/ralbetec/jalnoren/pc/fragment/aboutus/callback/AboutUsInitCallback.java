/*
 * Contract a host implements to feed the about-us screen: it must supply contact entries and
 * banner data, while privacy, agreement and default email text fall back to null and the logo
 * falls back to a bundled drawable.
 */
package com.ralbetec.jalnoren.pc.fragment.aboutus.callback;

import com.ralbetec.jalnoren.pc.fragment.aboutus.R;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.AgreementBean;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ContactBean;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ParentBannerBean;

import java.util.List;

public interface AboutUsInitCallback {

    /**
     * 联系方式
     */
    List<ContactBean>  getContactInfo();

    /**
     * 隐私政策内容
     */
    default AgreementBean getPrivacyPolicyData() {
        return null;
    }

    /**
     * 用户协议内容
     */
    default AgreementBean getUserAgreementData(){
        return null;
    }

    /**
     * 获取Banner数据
     */
    ParentBannerBean getBannerData();

    /**
     * Logo图片
     */
    default int getLogoResId(){ return R.drawable.about_us_ic_logo;}

    /**
     * 默认邮箱文案(Email)
     */
    default String getEmailContent(){ return null;}
}
