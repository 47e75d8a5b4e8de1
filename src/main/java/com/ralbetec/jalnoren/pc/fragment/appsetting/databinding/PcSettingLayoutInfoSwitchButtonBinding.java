/*
 * Holds the views of one inflated pc_setting_layout_info_switch_button tree: an AutoFrameLayout
 * root, three AutoTextViews and the plain Views vIcon and vSwitch. Either inflate overload ends in
 * bind, which must find all five children before the private constructor runs.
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
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutInfoSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvSubtitle;

  @NonNull
  public final AutoTextView tvTitle;

  /**
   * Declared as View, so a caller must cast to reach any subclass behaviour.
   */
  @NonNull
  public final View vIcon;

  @NonNull
  public final View vSwitch;

  private PcSettingLayoutInfoSwitchButtonBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvSubtitle, @NonNull AutoTextView tvTitle,
      @NonNull View vIcon, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vIcon = vIcon;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutInfoSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutInfoSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than parent; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.pc_setting_layout_info_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutInfoSwitchButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run tvDes, tvSubtitle, tvTitle, vIcon, vSwitch, so that order decides which id is
    // reported; if tvTitle and vIcon are both missing, id stops at R.id.tvTitle.
    missingId: {
      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AutoTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vIcon;
      View vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // rootView is cast to AutoFrameLayout only after every child is found.
      return new PcSettingLayoutInfoSwitchButtonBinding((AutoFrameLayout) rootView, tvDes,
          tvSubtitle, tvTitle, vIcon, vSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces here as a NullPointerException carrying the resource name, before any
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, without the widening to View.
   */
  @NonNull
  public AutoFrameLayout getRootLayout() {
    return rootView;
  }
}
