/*
 * Holds the views of one inflated pc_setting_layout_normal_rest_config tree: an AutoLinearLayout
 * root, two AutoRelativeLayouts, the BBSeekBar fields sbEverydayRestTime and sbEverydayUseTime and
 * the plain View vTimeLine. bind finds all five children by id before the private constructor
 * runs, so every field of a built instance is non-null.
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
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcSettingLayoutNormalRestConfigBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRelativeLayout layoutRoot;

  @NonNull
  public final AutoRelativeLayout layoutUseTimeTitle;

  @NonNull
  public final BBSeekBar sbEverydayRestTime;

  @NonNull
  public final BBSeekBar sbEverydayUseTime;

  /**
   * Plain View; bind only requires that some view below the root carries R.id.v_time_line.
   */
  @NonNull
  public final View vTimeLine;

  private PcSettingLayoutNormalRestConfigBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRelativeLayout layoutRoot, @NonNull AutoRelativeLayout layoutUseTimeTitle,
      @NonNull BBSeekBar sbEverydayRestTime, @NonNull BBSeekBar sbEverydayUseTime,
      @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutUseTimeTitle = layoutUseTimeTitle;
    this.sbEverydayRestTime = sbEverydayRestTime;
    this.sbEverydayUseTime = sbEverydayUseTime;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutNormalRestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutNormalRestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the new root, which bind needs; addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pc_setting_layout_normal_rest_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutNormalRestConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every break exits with id at the child that was null, and only falling through to the return
    // skips the throw.
    missingId: {
      id = R.id.layoutRoot;
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_use_time_title;
      AutoRelativeLayout layoutUseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseTimeTitle == null) {
        break missingId;
      }

      // Looked up before sbEverydayUseTime, so if both seek bars are absent the message names
      // sb_everyday_rest_time.
      id = R.id.sb_everyday_rest_time;
      BBSeekBar sbEverydayRestTime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayRestTime == null) {
        break missingId;
      }

      id = R.id.sb_everyday_use_time;
      BBSeekBar sbEverydayUseTime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayUseTime == null) {
        break missingId;
      }

      id = R.id.v_time_line;
      View vTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vTimeLine == null) {
        break missingId;
      }

      // rootView is cast to AutoLinearLayout only here, after the five lookups succeed; another
      // top-level class throws ClassCastException.
      return new PcSettingLayoutNormalRestConfigBinding((AutoLinearLayout) rootView, layoutRoot,
          layoutUseTimeTitle, sbEverydayRestTime, sbEverydayUseTime, vTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as AutoLinearLayout.
   */
  @NonNull
  public AutoLinearLayout getRootLayout() {
    return rootView;
  }
}
