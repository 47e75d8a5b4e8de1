/*
 * View binding for one contact row on the about-us screen. inflate creates the row layout and
 * hands it to bind, which finds the icon, inner container and name views by id and fails at once
 * if any is absent. The fragment then fills these views and adds the row to its contact container.
 */
package com.ralbetec.jalnoren.pc.fragment.aboutus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.aboutus.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 联系方式
 */
public final class AboutUsLayoutContactItemBinding implements ViewBinding {

  @NonNull
  private final AutoLinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AutoLinearLayout layoutRoot;

  @NonNull
  public final AutoTextView name;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  private AboutUsLayoutContactItemBinding(@NonNull AutoLinearLayout rootLayout,
      @NonNull ImageView icon, @NonNull AutoLinearLayout layoutRoot, @NonNull AutoTextView name) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.layoutRoot = layoutRoot;
    this.name = name;
  }

  @NonNull
  public static AboutUsLayoutContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsLayoutContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the view is added
    // by hand below; passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.about_us_layout_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsLayoutContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one fails the break leaves id naming the
    // missing view for the error message.
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      AutoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout's root must be an AutoLinearLayout, or this cast throws.
      return new AboutUsLayoutContactItemBinding((AutoLinearLayout) rootView, icon, layoutRoot,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

/**
 * Same view as getRoot, but typed so callers can use AutoLinearLayout methods without a cast.
 */
public AutoLinearLayout getRootLayout() {
        return rootLayout;
    }
}
