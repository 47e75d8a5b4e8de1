/*
 * Holds the views of one inflated pc_setting_layout_custom_common tree: the AutoLinearLayout root
 * and five IconTitleArrowItemView children as final fields. Both inflate overloads end in bind,
 * which finds every child by id before the private constructor runs, so a returned instance never
 * holds a null view. getRoot and getRootLayout return the same root object, the second typed as
 * AutoLinearLayout.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.IconTitleArrowItemView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class PcSettingLayoutCustomCommonBinding implements ViewBinding {
  /**
   * Set once by the constructor; bind casts the inflated root to AutoLinearLayout, so a top
   * element of another class fails there with ClassCastException.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final IconTitleArrowItemView caseNumberItemView;

  @NonNull
  public final IconTitleArrowItemView childAgreementItemView;

  @NonNull
  public final IconTitleArrowItemView personalizedRecommendationsView;

  @NonNull
  public final IconTitleArrowItemView vInfoCollectionItem;

  @NonNull
  public final IconTitleArrowItemView vInfoShareThirdItem;

  private PcSettingLayoutCustomCommonBinding(@NonNull AutoLinearLayout rootView,
      @NonNull IconTitleArrowItemView caseNumberItemView,
      @NonNull IconTitleArrowItemView childAgreementItemView,
      @NonNull IconTitleArrowItemView personalizedRecommendationsView,
      @NonNull IconTitleArrowItemView vInfoCollectionItem,
      @NonNull IconTitleArrowItemView vInfoShareThirdItem) {
    this.rootView = rootView;
    this.caseNumberItemView = caseNumberItemView;
    this.childAgreementItemView = childAgreementItemView;
    this.personalizedRecommendationsView = personalizedRecommendationsView;
    this.vInfoCollectionItem = vInfoCollectionItem;
    this.vInfoShareThirdItem = vInfoShareThirdItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutCustomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to turn them into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than parent,
    // which is what bind needs; parent still supplies LayoutParams, and attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutCustomCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.caseNumberItemView;
      // findChildViewById looks only below rootView, and its generic result is cast on assignment,
      // so a view with this id but a class other than IconTitleArrowItemView throws
      // ClassCastException rather than breaking out.
      IconTitleArrowItemView caseNumberItemView = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberItemView == null) {
        break missingId;
      }

      id = R.id.childAgreementItemView;
      IconTitleArrowItemView childAgreementItemView = ViewBindings.findChildViewById(rootView, id);
      if (childAgreementItemView == null) {
        break missingId;
      }

      id = R.id.personalizedRecommendationsView;
      IconTitleArrowItemView personalizedRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendationsView == null) {
        break missingId;
      }

      id = R.id.v_info_collection_item;
      IconTitleArrowItemView vInfoCollectionItem = ViewBindings.findChildViewById(rootView, id);
      if (vInfoCollectionItem == null) {
        break missingId;
      }

      id = R.id.v_info_share_third_Item;
      IconTitleArrowItemView vInfoShareThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (vInfoShareThirdItem == null) {
        break missingId;
      }

      return new PcSettingLayoutCustomCommonBinding((AutoLinearLayout) rootView, caseNumberItemView,
          childAgreementItemView, personalizedRecommendationsView, vInfoCollectionItem,
          vInfoShareThirdItem);
    }
    // id still holds the id that was tried last; if caseNumberItemView is found and
    // childAgreementItemView is not, the break leaves id at R.id.childAgreementItemView and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public AutoLinearLayout getRootLayout() {
    return rootView;
  }
}
