/*
 * Wraps pc_setting_fragment_simple_setting, a NestedScrollView root containing one
 * AutoLinearLayout. With only one child to check, bind throws directly when layoutRoot is missing
 * instead of using a labeled block. The scrollView field is the root itself, not a child found by
 * ID.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class PcSettingFragmentSimpleSettingBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AutoLinearLayout layoutRoot;

  public final NestedScrollView scrollView;

  private PcSettingFragmentSimpleSettingBinding(NestedScrollView rootView,
      AutoLinearLayout layoutRoot, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PcSettingFragmentSimpleSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PcSettingFragmentSimpleSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pc_setting_fragment_simple_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingFragmentSimpleSettingBinding bind(View rootView) {
    // With only one ID to check, the missing-view error is raised inline.
    int id = R.id.layoutRoot;
    AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
    if (layoutRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing layoutRoot is reported before a root of the
    // wrong type would throw ClassCastException.
    NestedScrollView scrollView = (NestedScrollView) rootView;

    // rootView and scrollView both receive this same object.
    return new PcSettingFragmentSimpleSettingBinding((NestedScrollView) rootView, layoutRoot,
        scrollView);
  }

  /**
   * Same object as getRoot, typed as NestedScrollView.
   */
  public NestedScrollView getRootLayout() {
    return rootView;
  }
}
