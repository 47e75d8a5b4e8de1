/*
 * Binds the loading dialog layout, which exposes no child views, so the binding holds only its
 * root RelativeLayout. inflate creates the tree and bind wraps it.
 */
package com.ralbetec.jalnoren.overseas.account.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.overseas.account.core.R;

public final class AccountDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AccountDialogLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with addView rather than by the inflater so that the returned view
    // stays the layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.account_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDialogLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation; a null root fails here
    // instead of producing a binding without a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a RelativeLayout or a subclass of it.
    return new AccountDialogLoadingBinding((RelativeLayout) rootView);
  }
}
