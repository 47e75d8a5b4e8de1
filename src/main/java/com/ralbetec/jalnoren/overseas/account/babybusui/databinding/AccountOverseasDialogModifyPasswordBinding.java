/*
 * Gives typed access to the views of the modify-password dialog: four AccountEditTextView inputs,
 * four text views, two plain views and two relative-layout containers. inflate builds the tree and
 * calls bind. bind checks eleven child IDs in a fixed order and stops at the first one missing, so
 * the error names only that ID even if later ones are also absent. layoutRoot is not looked up at
 * all; it is the root itself, so it and getRoot refer to one view. An instance never re-queries
 * the tree, so a view replaced after binding is not reflected in these fields.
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
import com.ralbetec.jalnoren.overseas.account.babybusui.widget.AccountEditTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Unlike the other dialog bindings, this container is an AutoRelativeLayout, so layout changes
   * to this element must keep that type or bind throws ClassCastException.
   */
  @NonNull
  public final AutoRelativeLayout dialogRoot;

  @NonNull
  public final AccountEditTextView etCode;

  @NonNull
  public final AccountEditTextView etEmail;

  @NonNull
  public final AccountEditTextView etPassword1;

  @NonNull
  public final AccountEditTextView etPassword2;

  /**
   * Always the same object as rootView, taken from the root by a cast instead of a search.
   */
  @NonNull
  public final AutoRelativeLayout layoutRoot;

  @NonNull
  public final AutoTextView tvBack;

  @NonNull
  public final AutoTextView tvConfirm;

  @NonNull
  public final AutoTextView tvError;

  @NonNull
  public final AutoTextView tvTopTip;

  /**
   * Typed as plain View, so the layout may use any view class under this ID without breaking bind.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final View vErrorSpace;

  private AccountOverseasDialogModifyPasswordBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout dialogRoot, @NonNull AccountEditTextView etCode,
      @NonNull AccountEditTextView etEmail, @NonNull AccountEditTextView etPassword1,
      @NonNull AccountEditTextView etPassword2, @NonNull AutoRelativeLayout layoutRoot,
      @NonNull AutoTextView tvBack, @NonNull AutoTextView tvConfirm, @NonNull AutoTextView tvError,
      @NonNull AutoTextView tvTopTip, @NonNull View vClose, @NonNull View vErrorSpace) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.layoutRoot = layoutRoot;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvTopTip = tvTopTip;
    this.vClose = vClose;
    this.vErrorSpace = vErrorSpace;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasDialogModifyPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogModifyPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null; the root then gets no layout parameters
    // from a parent. When it is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.account_overseas_dialog_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, dialogRoot through vErrorSpace, each setting id first. For
    // example, if both etCode and tvError are absent, the break happens at etCode and only etCode
    // is reported.
    missingId: {
      id = R.id.dialogRoot;
      AutoRelativeLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.etCode;
      AccountEditTextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AccountEditTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword1;
      AccountEditTextView etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      AccountEditTextView etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      // The root cannot be found by ID, because findChildViewById skips rootView itself, so it is
      // cast directly. The cast needs no null check, since rootView is non-null.
      AutoRelativeLayout layoutRoot = (AutoRelativeLayout) rootView;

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

      id = R.id.tvError;
      AutoTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      AutoTextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vErrorSpace;
      View vErrorSpace = ViewBindings.findChildViewById(rootView, id);
      if (vErrorSpace == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. Both this cast and the one for
      // layoutRoot yield the same instance.
      return new AccountOverseasDialogModifyPasswordBinding((AutoRelativeLayout) rootView,
          dialogRoot, etCode, etEmail, etPassword1, etPassword2, layoutRoot, tvBack, tvConfirm,
          tvError, tvTopTip, vClose, vErrorSpace);
    }
    // getResourceName turns the integer ID into a readable "package:type/entry" form, for example
    // "<package>:id/etPassword2", so the NullPointerException shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
