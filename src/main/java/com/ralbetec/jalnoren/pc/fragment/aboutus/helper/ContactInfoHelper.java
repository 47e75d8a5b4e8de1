package com.ralbetec.jalnoren.pc.fragment.aboutus.helper;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.fragment.aboutus.AboutUsUnit;
import com.ralbetec.jalnoren.pc.fragment.aboutus.R;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The about-us contacts: the app's (from config); when it has none to give (null), the built-in
 * e-mail contact. An empty list from the app means no contacts.
 */
public class ContactInfoHelper {
    public static final String TYPE_EMAIL = "email";

    public static List<ContactBean> getContactList() {
        List<ContactBean> list = AboutUsUnit.getContactInfo();
        if (list != null) {
            return list;
        }
        List<ContactBean> defaults = new ArrayList<>();
        defaults.add(new ContactBean(BBHelper.getAppContext().getString(R.string.about_us_contact_email_name),
                TYPE_EMAIL, 0, BBHelper.getAppContext().getString(R.string.about_us_contact_email_url)));
        return defaults;
    }

    /** The local icon shown when the contact's image does not load. */
    public static int getDefaultIcon(ContactBean contact) {
        return TYPE_EMAIL.equals(contact.getType()) ? R.drawable.about_us_ic_email : R.drawable.about_us_ic_link;
    }
}
