/*
 * Binds the item_group layout: an arrow image, an inner linear layout and a title, under a
 * relative-layout root. The inflate overloads build the tree and pass the root to bind. bind looks
 * up the three children in that order and constructs the holder only if all are found; otherwise
 * it throws with the first missing ID.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AutoLinearLayout linExGroup;

  @NonNull
  public final AutoTextView tvTitle;

  private ItemGroupBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull AutoLinearLayout linExGroup, @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linExGroup = linExGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-resolved layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    // Runs only with attachToParent true; parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so if lin_ex_group is missing the break leaves id at
    // R.id.lin_ex_group and the message names it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lin_ex_group;
      AutoLinearLayout linExGroup = ViewBindings.findChildViewById(rootView, id);
      if (linExGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not an AutoRelativeLayout.
      return new ItemGroupBinding((AutoRelativeLayout) rootView, ivArrow, linExGroup, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public AutoRelativeLayout getRootLayout() {
    return rootView;
  }
}
