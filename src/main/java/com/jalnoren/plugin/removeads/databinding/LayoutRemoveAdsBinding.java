package com.jalnoren.plugin.removeads.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.removeads.R;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/** View binding of layout_remove_ads: the remove-ads offer and the rewarded-video offer. */
public final class LayoutRemoveAdsBinding implements ViewBinding {
    private final View rootView;
    public final View rlContent;
    public final View rlBuy;
    public final View rlPriceBg;
    public final View tvBuy;
    public final TextView tvPrice;
    public final View pbPrice;
    public final View llPrice;
    public final View btnHaved;
    public final View tvWatchAd;
    public final View ivWatchAd;
    public final View llWatchAd;
    public final View tvNoAd;
    public final AutoTextView tvLimitFreeDesc;
    public final AutoRoundLinearLayout llReward;
    public final AutoTextView tvLeftTime;
    public final View tvAdFree;
    public final View llUnlockAll;

    private LayoutRemoveAdsBinding(View rootView) {
        this.rootView = rootView;
        rlContent = rootView.findViewById(R.id.rlContent);
        rlBuy = rootView.findViewById(R.id.rlBuy);
        rlPriceBg = rootView.findViewById(R.id.rlPriceBg);
        tvBuy = rootView.findViewById(R.id.tvBuy);
        tvPrice = rootView.findViewById(R.id.tvPrice);
        pbPrice = rootView.findViewById(R.id.pbPrice);
        llPrice = rootView.findViewById(R.id.llPrice);
        btnHaved = rootView.findViewById(R.id.btnHaved);
        tvWatchAd = rootView.findViewById(R.id.tvWatchAd);
        ivWatchAd = rootView.findViewById(R.id.ivWatchAd);
        llWatchAd = rootView.findViewById(R.id.llWatchAd);
        tvNoAd = rootView.findViewById(R.id.tvNoAd);
        tvLimitFreeDesc = rootView.findViewById(R.id.tvLimitFreeDesc);
        llReward = rootView.findViewById(R.id.llReward);
        tvLeftTime = rootView.findViewById(R.id.tvLeftTime);
        tvAdFree = rootView.findViewById(R.id.tvAdFree);
        llUnlockAll = rootView.findViewById(R.id.llUnlockAll);
    }

    @NonNull
    public static LayoutRemoveAdsBinding bind(@NonNull View rootView) {
        return new LayoutRemoveAdsBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
