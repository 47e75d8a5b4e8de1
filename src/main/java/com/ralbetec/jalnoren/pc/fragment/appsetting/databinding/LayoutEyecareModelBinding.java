/*
 * Wraps layout_eyecare_model, an AutoRelativeLayout root holding two AutoRoundImageViews, an
 * ImageView and two AutoTextViews. inflate creates the tree and calls bind, which resolves the
 * five children in order and either builds the binding or throws NullPointerException with the
 * resource name of the first absent one. getRoot and getRootLayout return the same root, the
 * latter keeping its AutoRelativeLayout type.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class LayoutEyecareModelBinding implements ViewBinding {
  /**
   * Kept private; the public fields cover only the children.
   */
  private final AutoRelativeLayout rootView;

  public final AutoRoundImageView ivBg;

  public final AutoRoundImageView ivColor;

  public final ImageView radioEyecareModel;

  public final AutoTextView tvName;

  public final AutoTextView tvTip;

  private LayoutEyecareModelBinding(AutoRelativeLayout rootView,
      AutoRoundImageView ivBg, AutoRoundImageView ivColor,
      ImageView radioEyecareModel, AutoTextView tvName,
      AutoTextView tvTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivColor = ivColor;
    this.radioEyecareModel = radioEyecareModel;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutEyecareModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEyecareModelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent layout params while still
    // returning the layout's root; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_eyecare_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEyecareModelBinding bind(View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // The order iv_bg, iv_color, radio_eyecare_model, tv_name, tv_tip decides which ID the error
    // names when several are missing.
    missingId: {
      id = R.id.iv_bg;
      AutoRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_color;
      AutoRoundImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.radio_eyecare_model;
      // The generic lookup is cast to the declared local type on assignment, so a view with this
      // ID that is not an ImageView throws ClassCastException here.
      ImageView radioEyecareModel = ViewBindings.findChildViewById(rootView, id);
      if (radioEyecareModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AutoTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new LayoutEyecareModelBinding((AutoRelativeLayout) rootView, ivBg, ivColor,
          radioEyecareModel, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public AutoRelativeLayout getRootLayout() {
    return rootView;
  }
}
