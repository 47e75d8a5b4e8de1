/*
 * Holds the views of one inflated pc_setting_layout_custom_group tree: an AutoLinearLayout root
 * plus seven children, two AutoTextViews, three AutoLinearLayouts and the plain Views ivIcon and
 * vSwitch. Instances come only from bind, reached directly or through either inflate overload, and
 * every field is non-null once built.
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
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomGroupBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Declared as plain View, so any use beyond the View API needs a cast by the caller.
   */
  @NonNull
  public final View ivIcon;

  @NonNull
  public final AutoLinearLayout layoutContent;

  /**
   * Found by R.id.layoutRoot among the root's descendants, so it is a separate view from rootView,
   * whose own id bind never checks.
   */
  @NonNull
  public final AutoLinearLayout layoutRoot;

  @NonNull
  public final AutoLinearLayout layoutVip;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vSwitch;

  private PcSettingLayoutCustomGroupBinding(@NonNull AutoLinearLayout rootView,
      @NonNull View ivIcon, @NonNull AutoLinearLayout layoutContent,
      @NonNull AutoLinearLayout layoutRoot, @NonNull AutoLinearLayout layoutVip,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvTitle, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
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
  public static PcSettingLayoutCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the new root itself; attaching happens afterwards
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutCustomGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id set to the view just found null; only reaching the
    // return avoids the throw that follows.
    missingId: {
      id = R.id.ivIcon;
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      AutoLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      AutoLinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.tvDes;
      // The generic lookup is cast to AutoTextView on assignment, so a view with this id of
      // another class throws ClassCastException instead of breaking.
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

      // rootView is cast to AutoLinearLayout here, only after all seven lookups succeed.
      return new PcSettingLayoutCustomGroupBinding((AutoLinearLayout) rootView, ivIcon,
          layoutContent, layoutRoot, layoutVip, tvDes, tvTitle, vSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public AutoLinearLayout getRootLayout() {
    return rootView;
  }
}
