/*
 * Gives typed access to the VIP variant of the sync-order error dialog: a container, title,
 * description and confirm text views, and a vTip view. Compared with the non-VIP binding, it has
 * no vClose field, and vTip is a plain View rather than an ImageView. inflate builds the tree and
 * bind resolves the five children in order. bind returns an instance only when all five exist and
 * throws otherwise.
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

public final class AccountOverseasDialogSyncOrderErrorVipBinding implements ViewBinding {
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

  /**
   * Plain View type means any widget class under vTip is accepted. Callers needing image methods
   * must cast it themselves.
   */
  @NonNull
  public final View vTip;

  private AccountOverseasDialogSyncOrderErrorVipBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout dialogRoot, @NonNull AutoTextView tvConfirm,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvTitle, @NonNull View vTip) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vTip = vTip;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderErrorVipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderErrorVipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment is left to the check below so the root is
    // in place before bind runs.
    View root = inflater.inflate(R.layout.account_overseas_dialog_sync_order_error_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderErrorVipBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one exit path. Whichever returns null first stops the search, and its
    // ID is what the error reports.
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

      id = R.id.vTip;
      View vTip = ViewBindings.findChildViewById(rootView, id);
      if (vTip == null) {
        break missingId;
      }

      // The root must be an AutoRelativeLayout, because getRoot promises that type. Otherwise the
      // cast throws ClassCastException after all children were found.
      return new AccountOverseasDialogSyncOrderErrorVipBinding((AutoRelativeLayout) rootView,
          dialogRoot, tvConfirm, tvDes, tvTitle, vTip);
    }
    // Resolving the ID to its resource name makes the message readable, for example
    // "<package>:id/tvDes" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
