/*
 * Binds the item_radiobutton layout, a relative-layout root holding one BBRadioButton. The inflate
 * overloads build the tree and pass the root to bind, which throws naming the rb_type ID if that
 * child is missing.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.BBRadioButton;

public final class ItemRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BBRadioButton rbType;

  private ItemRadiobuttonBinding(@NonNull RelativeLayout rootView, @NonNull BBRadioButton rbType) {
    this.rootView = rootView;
    this.rbType = rbType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns this layout's root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiobuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_type;
      // Searches only the root's descendants, so an rb_type ID on the root view itself would not
      // be found.
      BBRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRadiobuttonBinding((RelativeLayout) rootView, rbType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
