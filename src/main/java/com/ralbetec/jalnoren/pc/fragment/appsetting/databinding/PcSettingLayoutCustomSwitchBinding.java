/*
 * Holds the views of one inflated pc_setting_layout_custom_switch tree, whose root is an
 * AutoFrameLayout, with an AutoRelativeLayout, an AutoLinearLayout, two AutoTextViews and the
 * plain Views ivIcon and vSwitch as final fields. bind resolves the six children in declaration
 * order and throws on the first absent one, so a built instance never has a null field.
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
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomSwitchBinding implements ViewBinding {
  /**
   * Typed AutoFrameLayout, so bind's cast of the inflated root fails with ClassCastException if
   * the layout's top element is of another class.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final View ivIcon;

  @NonNull
  public final AutoRelativeLayout layoutRoot;

  @NonNull
  public final AutoLinearLayout layoutVip;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvTitle;

  /**
   * Plain View, so findChildViewById accepts any view class under this id.
   */
  @NonNull
  public final View vSwitch;

  private PcSettingLayoutCustomSwitchBinding(@NonNull AutoFrameLayout rootView,
      @NonNull View ivIcon, @NonNull AutoRelativeLayout layoutRoot,
      @NonNull AutoLinearLayout layoutVip, @NonNull AutoTextView tvDes,
      @NonNull AutoTextView tvTitle, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.layoutVip = layoutVip;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutCustomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, which bind expects; parent
    // only lends LayoutParams unless attachToParent is true, in which case it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutCustomSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // A view with this id that is not an AutoRelativeLayout throws ClassCastException at this
      // assignment, not a break.
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      AutoLinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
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

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      return new PcSettingLayoutCustomSwitchBinding((AutoFrameLayout) rootView, ivIcon, layoutRoot,
          layoutVip, tvDes, tvTitle, vSwitch);
    }
    // getResourceName turns the numeric id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public AutoFrameLayout getRootLayout() {
    return rootView;
  }
}
