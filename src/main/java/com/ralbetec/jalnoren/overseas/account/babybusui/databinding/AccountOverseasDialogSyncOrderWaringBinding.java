/*
 * Wraps the inflated sync-order dialog layout and keeps typed references to its ten required child
 * views, so callers can reach them without repeated findViewById calls. Either inflate overload
 * builds the view tree and passes it to bind. bind can also be called on a tree inflated
 * elsewhere. It looks up each child in a fixed order and creates the instance through the private
 * constructor only when every lookup succeeds. All references are final and set once, so each
 * binding belongs to exactly one view tree.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogSyncOrderWaringBinding implements ViewBinding {
  /**
   * This is the view that bind received, returned by getRoot; it is not one of the children found
   * by ID.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout dialogRoot;

  @NonNull
  public final AutoLinearLayout layoutCheckBtnGroup;

  @NonNull
  public final AutoTextView tvCancel;

  @NonNull
  public final AutoTextView tvCheckBottomTip;

  @NonNull
  public final AutoTextView tvCheckTopTip;

  @NonNull
  public final AutoTextView tvLoadingTip;

  @NonNull
  public final AutoTextView tvSync;

  @NonNull
  public final View vCheckIcon;

  @NonNull
  public final View vClose;

  @NonNull
  public final SVGAImageView vLoading;

  /**
   * Private so that instances come only from bind, which has already rejected any null child
   * before calling it.
   */
  private AccountOverseasDialogSyncOrderWaringBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout dialogRoot, @NonNull AutoLinearLayout layoutCheckBtnGroup,
      @NonNull AutoTextView tvCancel, @NonNull AutoTextView tvCheckBottomTip,
      @NonNull AutoTextView tvCheckTopTip, @NonNull AutoTextView tvLoadingTip,
      @NonNull AutoTextView tvSync, @NonNull View vCheckIcon, @NonNull View vClose,
      @NonNull SVGAImageView vLoading) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.layoutCheckBtnGroup = layoutCheckBtnGroup;
    this.tvCancel = tvCancel;
    this.tvCheckBottomTip = tvCheckBottomTip;
    this.tvCheckTopTip = tvCheckTopTip;
    this.tvLoadingTip = tvLoadingTip;
    this.tvSync = tvSync;
    this.vCheckIcon = vCheckIcon;
    this.vClose = vClose;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static AccountOverseasDialogSyncOrderWaringBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderWaringBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, because inflating with attach true would return the parent
    // instead of this layout's root. When attachToParent is true, the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_overseas_dialog_sync_order_waring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogSyncOrderWaringBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if tvSync is absent, the six earlier lookups have passed, the error
    // names tvSync, and vCheckIcon, vClose and vLoading are never searched.
    missingId: {
      id = R.id.dialogRoot;
      AutoLinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.layoutCheckBtnGroup;
      AutoLinearLayout layoutCheckBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBtnGroup == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AutoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheckBottomTip;
      AutoTextView tvCheckBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBottomTip == null) {
        break missingId;
      }

      id = R.id.tvCheckTopTip;
      AutoTextView tvCheckTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTopTip == null) {
        break missingId;
      }

      id = R.id.tvLoadingTip;
      AutoTextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tvSync;
      AutoTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.vCheckIcon;
      View vCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCheckIcon == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vLoading;
      SVGAImageView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is an AutoRelativeLayout; a tree with a
      // different root fails here with a ClassCastException.
      return new AccountOverseasDialogSyncOrderWaringBinding((AutoRelativeLayout) rootView,
          dialogRoot, layoutCheckBtnGroup, tvCancel, tvCheckBottomTip, tvCheckTopTip, tvLoadingTip,
          tvSync, vCheckIcon, vClose, vLoading);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
