/*
 * Gives typed access to the logout dialog's container and its tvBack and tvConfirm text views. The
 * root is inflated, optionally added to a parent, and passed to bind. bind requires all three
 * children and returns them together with the root, whose getRoot type is AutoRelativeLayout.
 * Callers keep one instance per inflated tree, because the references are never refreshed.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogLogoutBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout dialogRoot;

  @NonNull
  public final AutoTextView tvBack;

  @NonNull
  public final AutoTextView tvConfirm;

  private AccountOverseasDialogLogoutBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout dialogRoot, @NonNull AutoTextView tvBack,
      @NonNull AutoTextView tvConfirm) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasDialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after a successful inflate. The root is bound after it is
    // attached, so if bind throws, the root stays in parent.
    View root = inflater.inflate(R.layout.account_overseas_dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the descendants of rootView, not rootView itself, and
    // returns null when rootView has no children. A view found under a matching ID but of another
    // type fails with ClassCastException at the assignment rather than reaching the break.
    missingId: {
      id = R.id.dialogRoot;
      AutoLinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AutoTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView must be an AutoRelativeLayout. Any other root type throws ClassCastException here
      // even when all three children were found.
      return new AccountOverseasDialogLogoutBinding((AutoRelativeLayout) rootView, dialogRoot,
          tvBack, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
