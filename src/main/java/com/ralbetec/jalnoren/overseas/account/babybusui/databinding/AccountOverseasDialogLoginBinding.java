/*
 * Binds the login dialog layout. It exposes the email and password fields, text views, checkbox
 * containers, close view and third-party login views as public final fields. inflate builds the
 * tree and passes its root to bind, which looks up each required child by ID in a fixed order and
 * throws on the first one missing, so a binding that is built never holds a null view. The root is
 * expected to be an AutoRelativeLayout, and getRoot and layoutRoot both return it.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.ralbetec.jalnoren.overseas.account.babybusui.widget.AccountEditTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogLoginBinding implements ViewBinding {
  private final AutoRelativeLayout rootView;

  public final AutoRelativeLayout dialogContent;

  public final AutoLinearLayout dialogRoot;

  public final AccountEditTextView etEmail;

  public final AccountEditTextView etPassword;

  public final AutoRelativeLayout layoutCheckBox;

  public final AutoRelativeLayout layoutCheckBoxRoot;

  /**
   * Holds the same object as rootView rather than a separate child, so this field and getRoot
   * return one view.
   */
  public final AutoRelativeLayout layoutRoot;

  public final AutoLinearLayout layoutThirdLogin;

  public final AutoTextView tvError;

  public final AutoTextView tvForgetPassword;

  public final AutoTextView tvLogin;

  public final AutoTextView tvLoginTip;

  public final AutoTextView tvThirdLoginTip;

  public final View vCheck;

  public final View vClose;

  public final View vErrorSpace;

  public final ImageView vThirdLoginIcon;

  /**
   * The constructor is private, so bind is the only path to an instance, and bind only reaches it
   * after every lookup has succeeded.
   */
  private AccountOverseasDialogLoginBinding(AutoRelativeLayout rootView,
      AutoRelativeLayout dialogContent, AutoLinearLayout dialogRoot, AccountEditTextView etEmail,
      AccountEditTextView etPassword, AutoRelativeLayout layoutCheckBox,
      AutoRelativeLayout layoutCheckBoxRoot, AutoRelativeLayout layoutRoot,
      AutoLinearLayout layoutThirdLogin, AutoTextView tvError, AutoTextView tvForgetPassword,
      AutoTextView tvLogin, AutoTextView tvLoginTip, AutoTextView tvThirdLoginTip, View vCheck,
      View vClose, View vErrorSpace, ImageView vThirdLoginIcon) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogRoot = dialogRoot;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutCheckBoxRoot = layoutCheckBoxRoot;
    this.layoutRoot = layoutRoot;
    this.layoutThirdLogin = layoutThirdLogin;
    this.tvError = tvError;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvThirdLoginTip = tvThirdLoginTip;
    this.vCheck = vCheck;
    this.vClose = vClose;
    this.vErrorSpace = vErrorSpace;
    this.vThirdLoginIcon = vThirdLoginIcon;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static AccountOverseasDialogLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountOverseasDialogLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view by hand keeps root pointing at the layout's
    // own root for bind; calling with attachToParent true and a null parent fails on addView.
    View root = inflater.inflate(R.layout.account_overseas_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all sixteen child IDs below.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  public static AccountOverseasDialogLoginBinding bind(View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break carries the first missing ID
    // out of the block. Order matters: if both tvError and vClose are absent, the message names
    // tvError because it is checked first.
    missingId: {
      id = R.id.dialogContent;
      // findChildViewById casts its result to the declared type, so a child with the right ID but
      // a different view class throws ClassCastException rather than breaking out.
      AutoRelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogRoot;
      AutoLinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AccountEditTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AccountEditTextView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      AutoRelativeLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutCheckBoxRoot;
      AutoRelativeLayout layoutCheckBoxRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBoxRoot == null) {
        break missingId;
      }

      // Not looked up and never assigns id: the root is cast directly. A root of another type
      // throws ClassCastException here, after the six earlier lookups have passed.
      AutoRelativeLayout layoutRoot = (AutoRelativeLayout) rootView;

      id = R.id.layoutThirdLogin;
      AutoLinearLayout layoutThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdLogin == null) {
        break missingId;
      }

      id = R.id.tvError;
      AutoTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      AutoTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AutoTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      AutoTextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvThirdLoginTip;
      AutoTextView tvThirdLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLoginTip == null) {
        break missingId;
      }

      id = R.id.vCheck;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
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

      id = R.id.vThirdLoginIcon;
      ImageView vThirdLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (vThirdLoginIcon == null) {
        break missingId;
      }

      return new AccountOverseasDialogLoginBinding((AutoRelativeLayout) rootView, dialogContent,
          dialogRoot, etEmail, etPassword, layoutCheckBox, layoutCheckBoxRoot, layoutRoot,
          layoutThirdLogin, tvError, tvForgetPassword, tvLogin, tvLoginTip, tvThirdLoginTip, vCheck,
          vClose, vErrorSpace, vThirdLoginIcon);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // Callers that handle a bad layout should expect NullPointerException, since that is the type
    // thrown for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
