/*
 * View binding for the about-us page. inflate builds the page layout and passes it to bind, which
 * finds the logo, contact container and content views by id and throws if one is missing. The
 * fragment keeps this binding and fills the contact container with rows.
 */
package com.ralbetec.jalnoren.pc.fragment.aboutus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.aboutus.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 关于我们
 */
public final class PcFragmentAboutUsBinding implements ViewBinding {

  @NonNull
  private final AutoRelativeLayout rootLayout;

  @NonNull
  public final View logo;

  @NonNull
  public final AutoLinearLayout contactRoot;

  @NonNull
  public final AutoLinearLayout content;

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  private PcFragmentAboutUsBinding(@NonNull AutoRelativeLayout rootLayout, @NonNull View logo,
      @NonNull AutoLinearLayout contactRoot, @NonNull AutoLinearLayout content) {
    this.rootLayout = rootLayout;
    this.logo = logo;
    this.contactRoot = contactRoot;
    this.content = content;
  }

  @NonNull
  public static PcFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pc_fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcFragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a failed lookup leaves the missing view's id for the
    // resource-name message after the block.
    missingId: {
      id = R.id.ivLogo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.layoutContactRoot;
      AutoLinearLayout contactRoot = ViewBindings.findChildViewById(rootView, id);
      if (contactRoot == null) {
        break missingId;
      }

      id = R.id.rlContent;
      AutoLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Requires the layout root to be an AutoRelativeLayout; any other root fails the cast.
      return new PcFragmentAboutUsBinding((AutoRelativeLayout) rootView, logo, contactRoot,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

/**
 * Typed accessor to the same root that getRoot returns; the fragment returns it from onCreateView.
 */
public AutoRelativeLayout getRootLayout() {
        return rootLayout;
    }
}
