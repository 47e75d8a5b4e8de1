/*
 * Wraps the fragment_traffic_protection layout so callers get typed references to its child views
 * instead of looking them up by ID. Either inflate overload creates the view tree and hands it to
 * bind, which resolves fourteen children by ID and throws as soon as one is absent; bind can also
 * be called directly on a tree inflated elsewhere. The root must be a NestedScrollView, and that
 * one object is reachable three ways: getRoot, getRootLayout and the public scrollView field.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * bind returns.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.IconTitleArrowItemView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class FragmentTrafficProtectionBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot or getRootLayout; it holds the same
   * instance as scrollView.
   */
  private final NestedScrollView rootView;

  public final IconTitleArrowItemView caseNumberItem;

  public final IconTitleArrowItemView childAgreementItem;

  /**
   * Not found by ID: bind fills it by casting the root itself, so it is identical to rootView.
   */
  public final NestedScrollView scrollView;

  public final AutoRelativeLayout flowNeedVerifyRl;

  public final AutoRelativeLayout flowNoNeedVerifyRl;

  public final AutoRelativeLayout flowParentRl;

  public final IconTitleArrowItemView infoPermissionItem;

  public final IconTitleArrowItemView infoShareThirdItem;

  public final AutoLinearLayout llContent;

  public final AutoLinearLayout llVerifyType;

  public final IconTitleArrowItemView permissionManageItem;

  public final IconTitleArrowItemView personalizedRecommendationsItem;

  public final AutoRelativeLayout rlVerifyType;

  public final AutoRelativeLayout rlVerifyTypeImage;

  public final AutoRelativeLayout rlVerifyTypeMulti;

  /**
   * Private, so bind is the only way to build an instance, and bind passes no null arguments.
   */
  private FragmentTrafficProtectionBinding(NestedScrollView rootView,
      IconTitleArrowItemView caseNumberItem,
      IconTitleArrowItemView childAgreementItem, NestedScrollView scrollView,
      AutoRelativeLayout flowNeedVerifyRl,
      AutoRelativeLayout flowNoNeedVerifyRl, AutoRelativeLayout flowParentRl,
      IconTitleArrowItemView infoPermissionItem,
      IconTitleArrowItemView infoShareThirdItem, AutoLinearLayout llContent,
      AutoLinearLayout llVerifyType,
      IconTitleArrowItemView permissionManageItem,
      IconTitleArrowItemView personalizedRecommendationsItem,
      AutoRelativeLayout rlVerifyType, AutoRelativeLayout rlVerifyTypeImage,
      AutoRelativeLayout rlVerifyTypeMulti) {
    this.rootView = rootView;
    this.caseNumberItem = caseNumberItem;
    this.childAgreementItem = childAgreementItem;
    this.scrollView = scrollView;
    this.flowNeedVerifyRl = flowNeedVerifyRl;
    this.flowNoNeedVerifyRl = flowNoNeedVerifyRl;
    this.flowParentRl = flowParentRl;
    this.infoPermissionItem = infoPermissionItem;
    this.infoShareThirdItem = infoShareThirdItem;
    this.llContent = llContent;
    this.llVerifyType = llVerifyType;
    this.permissionManageItem = permissionManageItem;
    this.personalizedRecommendationsItem = personalizedRecommendationsItem;
    this.rlVerifyType = rlVerifyType;
    this.rlVerifyTypeImage = rlVerifyTypeImage;
    this.rlVerifyTypeMulti = rlVerifyTypeMulti;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  public static FragmentTrafficProtectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTrafficProtectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_traffic_protection, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; with attachToParent true and a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrafficProtectionBinding bind(View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // Each step stores its ID in id before searching, so after a break id still holds the ID of
    // the first missing view. The checks run in field order, so if both flowParentRl and llContent
    // are absent the error names flowParentRl.
    missingId: {
      id = R.id.caseNumberItemView;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when no view has the ID.
      IconTitleArrowItemView caseNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberItem == null) {
        break missingId;
      }

      id = R.id.childAgreementItemView;
      IconTitleArrowItemView childAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (childAgreementItem == null) {
        break missingId;
      }

      // The cast sits mid-sequence: a root that is not a NestedScrollView fails here with
      // ClassCastException, before the remaining twelve lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.flowNeedVerifyRL;
      AutoRelativeLayout flowNeedVerifyRl = ViewBindings.findChildViewById(rootView, id);
      if (flowNeedVerifyRl == null) {
        break missingId;
      }

      id = R.id.flowNoNeedVerifyRL;
      AutoRelativeLayout flowNoNeedVerifyRl = ViewBindings.findChildViewById(rootView, id);
      if (flowNoNeedVerifyRl == null) {
        break missingId;
      }

      id = R.id.flowParentRl;
      AutoRelativeLayout flowParentRl = ViewBindings.findChildViewById(rootView, id);
      if (flowParentRl == null) {
        break missingId;
      }

      id = R.id.infoPermissionItemView;
      IconTitleArrowItemView infoPermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (infoPermissionItem == null) {
        break missingId;
      }

      id = R.id.infoShareThirdItemView;
      IconTitleArrowItemView infoShareThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (infoShareThirdItem == null) {
        break missingId;
      }

      id = R.id.ll_content;
      AutoLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llVerifyType;
      AutoLinearLayout llVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyType == null) {
        break missingId;
      }

      id = R.id.permissionManageItemView;
      IconTitleArrowItemView permissionManageItem = ViewBindings.findChildViewById(rootView, id);
      if (permissionManageItem == null) {
        break missingId;
      }

      id = R.id.personalizedRecommendationsView;
      IconTitleArrowItemView personalizedRecommendationsItem = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendationsItem == null) {
        break missingId;
      }

      id = R.id.rlVerifyType;
      AutoRelativeLayout rlVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyType == null) {
        break missingId;
      }

      id = R.id.rlVerifyTypeImage;
      AutoRelativeLayout rlVerifyTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyTypeImage == null) {
        break missingId;
      }

      id = R.id.rlVerifyTypeMulti;
      AutoRelativeLayout rlVerifyTypeMulti = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyTypeMulti == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast again for the
      // private field.
      return new FragmentTrafficProtectionBinding((NestedScrollView) rootView, caseNumberItem,
          childAgreementItem, scrollView, flowNeedVerifyRl, flowNoNeedVerifyRl, flowParentRl,
          infoPermissionItem, infoShareThirdItem, llContent, llVerifyType, permissionManageItem,
          personalizedRecommendationsItem, rlVerifyType, rlVerifyTypeImage, rlVerifyTypeMulti);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable package:id/entry form instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as NestedScrollView so callers need no cast.
   */
  public NestedScrollView getRootLayout() {
    return rootView;
  }
}
