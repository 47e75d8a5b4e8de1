/*
 * Gives typed access to the sync-order success dialog: a relative-layout container, the
 * rvPurchased list and two text views. inflate produces the tree and bind resolves dialogRoot,
 * rvPurchased, tvConfirm and tvTitle in that order. bind returns them with the root or throws
 * naming the first absent ID. Nothing here configures the list, so callers must still attach an
 * adapter and a layout manager to rvPurchased before it shows rows.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogSyncOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout dialogRoot;

  /**
   * Only found, never set up here. It displays nothing until the caller assigns an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvPurchased;

  @NonNull
  public final AutoTextView tvConfirm;

  @NonNull
  public final AutoTextView tvTitle;

  private AccountOverseasDialogSyncOrderSuccessBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout dialogRoot, @NonNull RecyclerView rvPurchased,
      @NonNull AutoTextView tvConfirm, @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.rvPurchased = rvPurchased;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or the following addView throws. With
    // false, the returned root has no parent yet.
    View root = inflater.inflate(R.layout.account_overseas_dialog_sync_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the throw after the block always reports the lookup
    // that failed, with earlier ones known to have succeeded.
    missingId: {
      id = R.id.dialogRoot;
      AutoRelativeLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.rvPurchased;
      RecyclerView rvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchased == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to AutoRelativeLayout to match the getRoot return type. A different root
      // class throws ClassCastException here.
      return new AccountOverseasDialogSyncOrderSuccessBinding((AutoRelativeLayout) rootView,
          dialogRoot, rvPurchased, tvConfirm, tvTitle);
    }
    // Example: if the layout lacks rvPurchased, the exception reads "Missing required view with
    // ID: <package>:id/rvPurchased".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
