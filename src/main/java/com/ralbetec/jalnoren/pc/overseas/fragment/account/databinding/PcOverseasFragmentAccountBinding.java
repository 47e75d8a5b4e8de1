/*
 * Holds typed references to the views of the pc_overseas_fragment_account layout, whose root is a
 * NestedScrollView. inflate creates the layout and passes the root to bind, which looks up each
 * required child id in a fixed order and builds the binding only when all are found. If any lookup
 * returns null, bind turns that id into its resource name and throws a NullPointerException. Every
 * field is final, so the same view objects are handed out for the life of the binding.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.ralbetec.jalnoren.pc.core.widget.BorderLinearLayout;
import com.ralbetec.jalnoren.pc.core.widget.BorderRelativeLayout;
import com.ralbetec.jalnoren.pc.core.widget.CommonButtonView;
import com.ralbetec.jalnoren.pc.overseas.fragment.account.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcOverseasFragmentAccountBinding implements ViewBinding {
  /**
   * The inflated root; getRoot and getScrollRoot both return it, the second typed as
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is the child view with the matching id, cast to the field's type by the
   * generic findChildViewById call; bind null-checks every one before the constructor runs, so
   * none is null here.
   */
  @NonNull
  public final AutoRelativeLayout ivBabyHead;

  @NonNull
  public final BorderRelativeLayout layoutAccount;

  @NonNull
  public final AutoLinearLayout layoutChangePassword;

  @NonNull
  public final AutoLinearLayout layoutGoSubs;

  @NonNull
  public final BorderRelativeLayout layoutInApp;

  @NonNull
  public final AutoLinearLayout layoutNoItem;

  @NonNull
  public final BorderRelativeLayout layoutRestorePurchases;

  @NonNull
  public final AutoLinearLayout layoutSignOut;

  @NonNull
  public final BorderLinearLayout layoutSubs;

  @NonNull
  public final AutoRelativeLayout layoutSubsInfo;

  @NonNull
  public final AutoRelativeLayout layoutSubsManger;

  @NonNull
  public final AutoLinearLayout layoutUnLoginMenu;

  @NonNull
  public final AutoLinearLayout layoutVip;

  @NonNull
  public final CommonButtonView tvLogin;

  @NonNull
  public final AutoTextView tvModifyPwd;

  @NonNull
  public final CommonButtonView tvRegister;

  @NonNull
  public final AutoTextView tvSignOut;

  @NonNull
  public final AutoTextView tvSubsInfo;

  @NonNull
  public final AutoRoundTextView tvSync;

  @NonNull
  public final AutoTextView tvUserInfo;

  @NonNull
  public final AutoTextView tvVip;

  /**
   * From here to the end the fields are typed as plain View, apart from vUserInfoBg as ImageView,
   * so any other method needs a cast.
   */
  @NonNull
  public final View vInAppIcon;

  @NonNull
  public final View vModifyPwd;

  @NonNull
  public final View vModifyPwdArrow;

  @NonNull
  public final View vRestorePurchases;

  @NonNull
  public final View vSignOutArrow;

  @NonNull
  public final View vSubsInfoArrow;

  @NonNull
  public final ImageView vUserInfoBg;

  @NonNull
  public final View vVip;

  /**
   * Private, so instances come only from bind, which has already found and null-checked every
   * argument; the constructor only stores them.
   */
  private PcOverseasFragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoRelativeLayout ivBabyHead, @NonNull BorderRelativeLayout layoutAccount,
      @NonNull AutoLinearLayout layoutChangePassword, @NonNull AutoLinearLayout layoutGoSubs,
      @NonNull BorderRelativeLayout layoutInApp, @NonNull AutoLinearLayout layoutNoItem,
      @NonNull BorderRelativeLayout layoutRestorePurchases,
      @NonNull AutoLinearLayout layoutSignOut, @NonNull BorderLinearLayout layoutSubs,
      @NonNull AutoRelativeLayout layoutSubsInfo, @NonNull AutoRelativeLayout layoutSubsManger,
      @NonNull AutoLinearLayout layoutUnLoginMenu, @NonNull AutoLinearLayout layoutVip,
      @NonNull CommonButtonView tvLogin, @NonNull AutoTextView tvModifyPwd,
      @NonNull CommonButtonView tvRegister, @NonNull AutoTextView tvSignOut,
      @NonNull AutoTextView tvSubsInfo, @NonNull AutoRoundTextView tvSync,
      @NonNull AutoTextView tvUserInfo, @NonNull AutoTextView tvVip, @NonNull View vInAppIcon,
      @NonNull View vModifyPwd, @NonNull View vModifyPwdArrow, @NonNull View vRestorePurchases,
      @NonNull View vSignOutArrow, @NonNull View vSubsInfoArrow, @NonNull ImageView vUserInfoBg,
      @NonNull View vVip) {
    this.rootView = rootView;
    this.ivBabyHead = ivBabyHead;
    this.layoutAccount = layoutAccount;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutGoSubs = layoutGoSubs;
    this.layoutInApp = layoutInApp;
    this.layoutNoItem = layoutNoItem;
    this.layoutRestorePurchases = layoutRestorePurchases;
    this.layoutSignOut = layoutSignOut;
    this.layoutSubs = layoutSubs;
    this.layoutSubsInfo = layoutSubsInfo;
    this.layoutSubsManger = layoutSubsManger;
    this.layoutUnLoginMenu = layoutUnLoginMenu;
    this.layoutVip = layoutVip;
    this.tvLogin = tvLogin;
    this.tvModifyPwd = tvModifyPwd;
    this.tvRegister = tvRegister;
    this.tvSignOut = tvSignOut;
    this.tvSubsInfo = tvSubsInfo;
    this.tvSync = tvSync;
    this.tvUserInfo = tvUserInfo;
    this.tvVip = tvVip;
    this.vInAppIcon = vInAppIcon;
    this.vModifyPwd = vModifyPwd;
    this.vModifyPwdArrow = vModifyPwdArrow;
    this.vRestorePurchases = vRestorePurchases;
    this.vSignOutArrow = vSignOutArrow;
    this.vSubsInfoArrow = vSubsInfoArrow;
    this.vUserInfoBg = vUserInfoBg;
    this.vVip = vVip;
  }

  /**
   * Satisfies ViewBinding by returning the same NestedScrollView as getScrollRoot, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcOverseasFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters from the XML have no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcOverseasFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment is always false
    // here and done by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.pc_overseas_fragment_account, parent, false);
    if (attachToParent) {
      // parent is nullable, but with attachToParent true a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcOverseasFragmentAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reports.
    int id;
    // Breaking out of missingId skips the constructor call and falls through to the throw. Lookups
    // stop at the first missing view, in field order: if ivBabyHead and layoutAccount are found
    // but layoutChangePassword is not, id is left as R.id.layoutChangePassword and no later id is
    // searched.
    missingId: {
      id = R.id.ivBabyHead;
      // findChildViewById searches the root's descendants for the id; the generic result is cast
      // to the declared type at this assignment, so a view of another class throws
      // ClassCastException.
      AutoRelativeLayout ivBabyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      BorderRelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      AutoLinearLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layoutGoSubs;
      AutoLinearLayout layoutGoSubs = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoSubs == null) {
        break missingId;
      }

      id = R.id.layoutInApp;
      BorderRelativeLayout layoutInApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutInApp == null) {
        break missingId;
      }

      id = R.id.layoutNoItem;
      AutoLinearLayout layoutNoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItem == null) {
        break missingId;
      }

      id = R.id.layoutRestorePurchases;
      BorderRelativeLayout layoutRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestorePurchases == null) {
        break missingId;
      }

      id = R.id.layoutSignOut;
      AutoLinearLayout layoutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignOut == null) {
        break missingId;
      }

      id = R.id.layoutSubs;
      BorderLinearLayout layoutSubs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubs == null) {
        break missingId;
      }

      id = R.id.layoutSubsInfo;
      AutoRelativeLayout layoutSubsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubsInfo == null) {
        break missingId;
      }

      id = R.id.layoutSubsManger;
      AutoRelativeLayout layoutSubsManger = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubsManger == null) {
        break missingId;
      }

      id = R.id.layoutUnLoginMenu;
      AutoLinearLayout layoutUnLoginMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnLoginMenu == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      AutoLinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      CommonButtonView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvModifyPwd;
      AutoTextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      CommonButtonView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      AutoTextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvSubsInfo;
      AutoTextView tvSubsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsInfo == null) {
        break missingId;
      }

      id = R.id.tvSync;
      AutoRoundTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AutoTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvVip;
      AutoTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vInAppIcon;
      View vInAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInAppIcon == null) {
        break missingId;
      }

      id = R.id.vModifyPwd;
      View vModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (vModifyPwd == null) {
        break missingId;
      }

      id = R.id.vModifyPwdArrow;
      View vModifyPwdArrow = ViewBindings.findChildViewById(rootView, id);
      if (vModifyPwdArrow == null) {
        break missingId;
      }

      id = R.id.vRestorePurchases;
      View vRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (vRestorePurchases == null) {
        break missingId;
      }

      id = R.id.vSignOutArrow;
      View vSignOutArrow = ViewBindings.findChildViewById(rootView, id);
      if (vSignOutArrow == null) {
        break missingId;
      }

      id = R.id.vSubsInfoArrow;
      View vSubsInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (vSubsInfoArrow == null) {
        break missingId;
      }

      id = R.id.vUserInfoBg;
      ImageView vUserInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfoBg == null) {
        break missingId;
      }

      // This is the last of the 29 child lookups; reaching the constructor call means every one
      // returned a view.
      id = R.id.vVip;
      View vVip = ViewBindings.findChildViewById(rootView, id);
      if (vVip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; binding any other root fails
      // here with ClassCastException, after all lookups have succeeded.
      return new PcOverseasFragmentAccountBinding((NestedScrollView) rootView, ivBabyHead,
          layoutAccount, layoutChangePassword, layoutGoSubs, layoutInApp, layoutNoItem,
          layoutRestorePurchases, layoutSignOut, layoutSubs, layoutSubsInfo, layoutSubsManger,
          layoutUnLoginMenu, layoutVip, tvLogin, tvModifyPwd, tvRegister, tvSignOut, tvSubsInfo,
          tvSync, tvUserInfo, tvVip, vInAppIcon, vModifyPwd, vModifyPwdArrow, vRestorePurchases,
          vSignOutArrow, vSubsInfoArrow, vUserInfoBg, vVip);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every listed view is required, so the binding fails at once instead of returning a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRoot, but typed as NestedScrollView for callers that need scroll methods.
   */
  public NestedScrollView getScrollRoot() {
    return rootView;
  }
}
