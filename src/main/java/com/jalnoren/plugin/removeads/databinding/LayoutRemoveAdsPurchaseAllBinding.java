package com.jalnoren.plugin.removeads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.removeads.R;

/** View binding of layout_remove_ads_purchase_all: remove ads and "unlock all" side by side. */
public final class LayoutRemoveAdsPurchaseAllBinding implements ViewBinding {
    private final View rootView;
    public final View ivClose;
    public final LayoutRemoveAdsBinding layoutRemoveAds;
    public final View tvBuyAll;
    public final View llUnlockAll;
    public final View llBuyAll;
    public final View pbPriceAll;
    public final TextView tvPriceAll;
    public final View llPriceAll;
    public final View tvBuyed;

    private LayoutRemoveAdsPurchaseAllBinding(View rootView) {
        this.rootView = rootView;
        ivClose = rootView.findViewById(R.id.ivClose);
        layoutRemoveAds = LayoutRemoveAdsBinding.bind(rootView.findViewById(R.id.layoutRemoveAds));
        tvBuyAll = rootView.findViewById(R.id.tvBuyAll);
        llUnlockAll = rootView.findViewById(R.id.llUnlockAllOffer);
        llBuyAll = rootView.findViewById(R.id.llBuyAll);
        pbPriceAll = rootView.findViewById(R.id.pbPriceAll);
        tvPriceAll = rootView.findViewById(R.id.tvPriceAll);
        llPriceAll = rootView.findViewById(R.id.llPriceAll);
        tvBuyed = rootView.findViewById(R.id.tvBuyed);
    }

    @NonNull
    public static LayoutRemoveAdsPurchaseAllBinding inflate(@NonNull LayoutInflater inflater) {
        return new LayoutRemoveAdsPurchaseAllBinding(
                inflater.inflate(R.layout.layout_remove_ads_purchase_all, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
