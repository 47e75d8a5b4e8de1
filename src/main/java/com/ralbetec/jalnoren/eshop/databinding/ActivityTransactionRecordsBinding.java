package com.ralbetec.jalnoren.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.eshop.R;
import com.ralbetec.jalnoren.eshop.page.shop.view.ErrorLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/** View binding of activity_transaction_records: the purchase records page. */
public final class ActivityTransactionRecordsBinding implements ViewBinding {
    private final View rootView;
    public final AutoRelativeLayout titleBackground;
    public final ErrorLayout layoutError;

    private ActivityTransactionRecordsBinding(View rootView) {
        this.rootView = rootView;
        titleBackground = rootView.findViewById(R.id.title_background);
        layoutError = rootView.findViewById(R.id.layout_error);
    }

    @NonNull
    public static ActivityTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTransactionRecordsBinding(
                inflater.inflate(R.layout.activity_transaction_records, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
