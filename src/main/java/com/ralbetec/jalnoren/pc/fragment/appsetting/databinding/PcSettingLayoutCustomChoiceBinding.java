/*
 * Wraps pc_setting_layout_custom_choice, an AutoFrameLayout with a plain-View choice marker and an
 * AutoTextView title. inflate creates the tree and calls bind. bind checks ivChoice, then
 * tvChoiceTitle, and throws NullPointerException naming the first missing one; otherwise it
 * returns a binding whose fields never change.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomChoiceBinding implements ViewBinding {
  private final AutoFrameLayout rootView;

  /**
   * A bare View, so any widget type with this ID binds.
   */
  public final View ivChoice;

  public final AutoTextView tvChoiceTitle;

  private PcSettingLayoutCustomChoiceBinding(AutoFrameLayout rootView,
      View ivChoice, AutoTextView tvChoiceTitle) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.tvChoiceTitle = tvChoiceTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PcSettingLayoutCustomChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PcSettingLayoutCustomChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root; with attachToParent true and a null
    // parent, the addView call below throws.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingLayoutCustomChoiceBinding bind(View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // id is updated before each lookup so that after a break it holds the ID that was not found.
    missingId: {
      id = R.id.ivChoice;
      View ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.tvChoiceTitle;
      AutoTextView tvChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      // The root is cast only after both children exist; a root that is not an AutoFrameLayout
      // throws ClassCastException here.
      return new PcSettingLayoutCustomChoiceBinding((AutoFrameLayout) rootView, ivChoice,
          tvChoiceTitle);
    }
    // Converts the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public AutoFrameLayout getRootLayout() {
    return rootView;
  }
}
