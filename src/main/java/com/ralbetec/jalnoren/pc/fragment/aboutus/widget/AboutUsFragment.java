/*
 * Fragment showing the about-us page: a logo plus one tappable row per contact entry. onCreateView
 * inflates the page binding and builds each row. Each row loads its icon and falls back to a
 * default one, and on tap either starts an email chooser or opens a browser, depending on the
 * entry's open type. Analytics are recorded for the page show and for each accepted contact tap.
 */
package com.ralbetec.jalnoren.pc.fragment.aboutus.widget;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;
import com.ralbetec.jalnoren.pc.core.helper.BBImageLoader;
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper;
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter;
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment;
import com.ralbetec.jalnoren.pc.fragment.aboutus.AboutUsUnit;
import com.ralbetec.jalnoren.pc.fragment.aboutus.bean.ContactBean;
import com.ralbetec.jalnoren.pc.fragment.aboutus.databinding.AboutUsLayoutContactItemBinding;
import com.ralbetec.jalnoren.pc.fragment.aboutus.databinding.PcFragmentAboutUsBinding;
import com.ralbetec.jalnoren.pc.fragment.aboutus.helper.AboutUsAnalysisHelper;
import com.ralbetec.jalnoren.pc.fragment.aboutus.helper.ContactInfoHelper;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.List;

public class AboutUsFragment extends BaseFragment<BasePresenter<Object>> {

    private PcFragmentAboutUsBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater) {
        // binding must be set before initViews runs, since every step there reads from it.
        binding = PcFragmentAboutUsBinding.inflate(inflater);
        initViews();
        return binding.getRootLayout();
    }
    private void initViews() {
        AboutUsAnalysisHelper.getInstance().recordPageShow();
        binding.logo.setBackgroundResource(AboutUsUnit.getLogoResId());
        List<ContactBean> contactBeans = ContactInfoHelper.getContactList();
        // Clears rows left in the container so it holds exactly one row per entry of the current
        // list.
        if (binding.contactRoot.getChildCount()!=0){
            binding.contactRoot.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ContactBean contact:contactBeans) {
            addContactItem(contact,inflater);
        }
    }

    /**
     * Contact 点击
     */
    private void onContactClick(ContactBean contact){
        // The fast-click check runs first, so a rapid repeat tap is dropped before any analytics
        // are recorded.
        if (CommonHelper.INSTANCE.isFastClick()) {
            return;
        }
        if (contact==null||TextUtils.isEmpty(contact.getUrl())) {
            return;
        }
        AboutUsAnalysisHelper.recordContactClick(contact.getType());
        // Open type 0 treats the url as an email target and 1 as a web link; any other value
        // records the click but opens nothing.
        switch (contact.getOpenType()){
            case 0:
                sendEmail(contact.getUrl());
                break;
            case 1:
                CommonHelper.INSTANCE.openBrowser(contact.getUrl());
                break;
            default:break;
        }
    }
    /**
     * 添加联系方式布局
     */
    private void addContactItem(ContactBean contact,LayoutInflater inflater){
        AboutUsLayoutContactItemBinding  itemBinding = AboutUsLayoutContactItemBinding .inflate(inflater);
        // If the contact's image fails to load, the icon is reloaded with the default icon for
        // that contact.
        BBImageLoader.loadImage(itemBinding.icon, contact.getImage(), new ImageLoaderListener() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError() {
                BBImageLoader.loadImage(itemBinding.icon, ContactInfoHelper.getDefaultIcon(contact));
            }
        });
        // White rounded background with a thin grey border; radius and stroke width go through
        // LayoutUtil so they scale with the screen.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(LayoutUtil.getUnitSize(32));
        drawable.setStroke(LayoutUtil.unit2Px(1), Color.parseColor("#FFDCDCDC"));
        itemBinding.layoutRoot.setBackground(drawable);
        itemBinding.name.setText(contact.getName());
        itemBinding.getRootLayout().setOnClickListener(view -> onContactClick(contact));
        BBAnimatorUtil.setClickScaleAndSound(itemBinding.getRootLayout());
        binding.contactRoot.addView(itemBinding.getRootLayout());
    }

    private void sendEmail(String email){
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri data = Uri.parse(email);
            String content = AboutUsUnit.getEmailContent();
            // When default email text exists, it is added both as a body query parameter and as
            // EXTRA_TEXT, so mail apps that read either one can prefill it.
            if (!TextUtils.isEmpty(content)){
                Uri.Builder builder = data.buildUpon();
                builder.appendQueryParameter("body", content);
                data = builder.build();
                intent.putExtra(Intent.EXTRA_TEXT,content);
            }
            intent.setData(data);
            // Any exception while building or starting the intent is caught and only printed.
            startActivity(Intent.createChooser(intent, "Email"));
        } catch (Exception exception) {
                exception.printStackTrace();
        }
    }
}
