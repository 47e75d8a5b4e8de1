package com.jalnoren.plugin.removeads.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.removeads.R;

/** View binding of layout_remove_ads_purchase: the remove-ads screen with its close button. */
public final class LayoutRemoveAdsPurchaseBinding implements ViewBinding {
    private final View rootView;
    public final View ivClose;
    public final LayoutRemoveAdsBinding layoutRemoveAds;

    private LayoutRemoveAdsPurchaseBinding(View rootView) {
        this.rootView = rootView;
        ivClose = rootView.findViewById(R.id.ivClose);
        layoutRemoveAds = LayoutRemoveAdsBinding.bind(rootView.findViewById(R.id.layoutRemoveAds));
    }

    @NonNull
    public static LayoutRemoveAdsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return new LayoutRemoveAdsPurchaseBinding(
                inflater.inflate(R.layout.layout_remove_ads_purchase, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
