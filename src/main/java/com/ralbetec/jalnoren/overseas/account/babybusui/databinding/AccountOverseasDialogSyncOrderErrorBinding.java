/*
 * Gives typed access to the sync-order error dialog's container, three text views, a close view
 * and an ImageView. inflate creates the tree from the sync-order error layout and delegates to
 * bind. bind requires all six children, searched in declaration order, and builds the instance
 * only when every one is present. Otherwise it throws a NullPointerException that names the first
 * missing ID. Because the fields are final and public, callers read the views straight off the
 * instance after binding, for example to set text or click listeners.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogSyncOrderErrorBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout dialogRoot;

  @NonNull
  public final AutoTextView tvConfirm;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vClose;

  /**
   * Declared as ImageView, so the layout element under vTip must be an ImageView or a subclass. A
   * plain View there makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView vTip;

  private AccountOverseasDialogSyncOrderErrorBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout dialogRoot, @NonNull AutoTextView tvConfirm,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvTitle, @NonNull View vClose,
      @NonNull ImageView vTip) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
    this.vTip = vTip;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. attachToParent only decides whether
    // addView runs before binding.
    View root = inflater.inflate(R.layout.account_overseas_dialog_sync_order_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderErrorBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup. Reaching the return statement therefore
    // means that all six references are non-null, which backs the @NonNull on every field.
    missingId: {
      id = R.id.dialogRoot;
      AutoLinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vTip;
      // The generic return type of findChildViewById is inferred from this ImageView declaration.
      // The type check happens at this assignment, not inside the lookup.
      ImageView vTip = ViewBindings.findChildViewById(rootView, id);
      if (vTip == null) {
        break missingId;
      }

      return new AccountOverseasDialogSyncOrderErrorBinding((AutoRelativeLayout) rootView, dialogRoot,
          tvConfirm, tvDes, tvTitle, vClose, vTip);
    }
    // id still holds the last ID tried, so a missing vClose yields "Missing required view with ID:
    // <package>:id/vClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
