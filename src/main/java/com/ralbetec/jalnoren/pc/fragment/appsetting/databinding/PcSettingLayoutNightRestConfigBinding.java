/*
 * Holds the views of one inflated pc_setting_layout_night_rest_config tree: an AutoLinearLayout
 * root and eight children, one AutoLinearLayout, five AutoTextViews and the plain Views
 * vNightRestCb and vNightRestIcon. Resource ids are snake_case while fields are camelCase, so
 * R.id.tv_sleep_time lands in tvSleepTime. bind checks all eight in declaration order, and only a
 * full set reaches the private constructor.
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

public final class PcSettingLayoutNightRestConfigBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * A descendant found by R.id.layoutRoot, separate from rootView.
   */
  @NonNull
  public final AutoLinearLayout layoutRoot;

  @NonNull
  public final AutoTextView tvNightRestTitle;

  @NonNull
  public final AutoTextView tvRestDescribe;

  @NonNull
  public final AutoTextView tvRestUpTime;

  @NonNull
  public final AutoTextView tvSleepTime;

  @NonNull
  public final AutoTextView tvWakeTime;

  /**
   * Typed as plain View, so callers cast it before using anything beyond View.
   */
  @NonNull
  public final View vNightRestCb;

  @NonNull
  public final View vNightRestIcon;

  private PcSettingLayoutNightRestConfigBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout layoutRoot, @NonNull AutoTextView tvNightRestTitle,
      @NonNull AutoTextView tvRestDescribe, @NonNull AutoTextView tvRestUpTime,
      @NonNull AutoTextView tvSleepTime, @NonNull AutoTextView tvWakeTime,
      @NonNull View vNightRestCb, @NonNull View vNightRestIcon) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvNightRestTitle = tvNightRestTitle;
    this.tvRestDescribe = tvRestDescribe;
    this.tvRestUpTime = tvRestUpTime;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeTime = tvWakeTime;
    this.vNightRestCb = vNightRestCb;
    this.vNightRestIcon = vNightRestIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutNightRestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutNightRestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the new root rather than parent; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pc_setting_layout_night_rest_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutNightRestConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If several children are absent only the first in this order is named; missing
    // tv_rest_up_time and tv_wake_time together reports tv_rest_up_time.
    missingId: {
      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_night_rest_title;
      AutoTextView tvNightRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNightRestTitle == null) {
        break missingId;
      }

      id = R.id.tv_rest_describe;
      AutoTextView tvRestDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rest_up_time;
      AutoTextView tvRestUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestUpTime == null) {
        break missingId;
      }

      // As with the other lookups, a view with this id that is not an AutoTextView throws
      // ClassCastException at the assignment instead of breaking.
      id = R.id.tv_sleep_time;
      AutoTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_wake_time;
      AutoTextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.v_night_rest_cb;
      View vNightRestCb = ViewBindings.findChildViewById(rootView, id);
      if (vNightRestCb == null) {
        break missingId;
      }

      id = R.id.v_night_rest_icon;
      View vNightRestIcon = ViewBindings.findChildViewById(rootView, id);
      if (vNightRestIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not an
      // AutoLinearLayout.
      return new PcSettingLayoutNightRestConfigBinding((AutoLinearLayout) rootView, layoutRoot,
          tvNightRestTitle, tvRestDescribe, tvRestUpTime, tvSleepTime, tvWakeTime, vNightRestCb,
          vNightRestIcon);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_sleep_time gives a
    // message ending in id/tv_sleep_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRoot, typed as AutoLinearLayout.
   */
  @NonNull
  public AutoLinearLayout getRootLayout() {
    return rootView;
  }
}
