/*
 * Wraps pc_setting_layout_custom_button, an AutoFrameLayout root, binding six children: icon and
 * arrow as plain Views, an inner AutoRelativeLayout, a VIP AutoLinearLayout, and title and
 * description AutoTextViews. inflate builds the tree and delegates to bind, which resolves each
 * child in order and throws naming the first missing one. The public layoutRoot field is one of
 * those children and is separate from the private rootView.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomButtonBinding implements ViewBinding {
  private final AutoFrameLayout rootView;

  /**
   * Typed as plain View, so a widget of any type with this ID binds.
   */
  public final View ivIcon;

  /**
   * A descendant found by ID, not the frame root despite its name; getRoot returns the
   * AutoFrameLayout instead.
   */
  public final AutoRelativeLayout layoutRoot;

  public final AutoLinearLayout layoutVip;

  public final AutoTextView tvDes;

  public final AutoTextView tvTitle;

  public final View vArrow;

  private PcSettingLayoutCustomButtonBinding(AutoFrameLayout rootView,
      View ivIcon, AutoRelativeLayout layoutRoot,
      AutoLinearLayout layoutVip, AutoTextView tvDes,
      AutoTextView tvTitle, View vArrow) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.layoutVip = layoutVip;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vArrow = vArrow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PcSettingLayoutCustomButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PcSettingLayoutCustomButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root; attaching, when requested, happens below
    // with addView.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingLayoutCustomButtonBinding bind(View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // The order ivIcon, layoutRoot, layoutVip, tvDes, tvTitle, vArrow decides which ID is
    // reported; if only tvDes and vArrow are absent, the error names tvDes.
    missingId: {
      id = R.id.ivIcon;
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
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

      id = R.id.vArrow;
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      // Reached only when all six children were found; the frame root is cast last, so a wrong
      // root type surfaces only after the children check.
      return new PcSettingLayoutCustomButtonBinding((AutoFrameLayout) rootView, ivIcon, layoutRoot,
          layoutVip, tvDes, tvTitle, vArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRoot, typed as AutoFrameLayout so callers need no cast.
   */
  public AutoFrameLayout getRootLayout() {
    return rootView;
  }
}
