/*
 * Wraps the inflated dialog background layout, whose root is an AutoRoundShadowView and which
 * binds no child views; both inflate overloads end in bind, which only null-checks and casts the
 * root.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.ralbetec.jalnoren.overseas.account.babybusui.R;

import java.util.Objects;

public final class AccountOverseasDialogBgBinding implements ViewBinding {
  private final AutoRoundShadowView rootView;

  private AccountOverseasDialogBgBinding(AutoRoundShadowView rootView) {
    this.rootView = rootView;
  }

  @Override
  public AutoRoundShadowView getRoot() {
    return rootView;
  }

  public static AccountOverseasDialogBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountOverseasDialogBgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always gets the
    // layout's own root, not the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_overseas_dialog_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountOverseasDialogBgBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other view type throws ClassCastException here instead of producing a binding.
    return new AccountOverseasDialogBgBinding((AutoRoundShadowView) rootView);
  }
}
