/*
 * Binds the bbui_super_close_view layout: an AutoLinearLayout root holding an ImageView iv and an
 * AutoTextView tv. Both inflate overloads end in bind, which looks up each required child by ID
 * and either returns a binding that exposes them or throws, naming the first ID it did not find.
 */
package com.ralbetec.jalnoren.autolayout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

@SuppressWarnings("ALL")
public final class BbuiSuperCloseViewBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final AutoLinearLayout parentFl;

  @NonNull
  public final AutoTextView tv;

  private BbuiSuperCloseViewBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView iv,
      @NonNull AutoLinearLayout parentFl, @NonNull AutoTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.parentFl = parentFl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbuiSuperCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbuiSuperCloseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bbui_super_close_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbuiSuperCloseViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the missing ID, so
    // the code after the block can report it; iv is checked before tv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Not a child lookup: parentFl is the root itself, the same view getRoot returns.
      AutoLinearLayout parentFl = (AutoLinearLayout) rootView;

      id = R.id.tv;
      AutoTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new BbuiSuperCloseViewBinding((AutoLinearLayout) rootView, iv, parentFl, tv);
    }
    // Turns the numeric ID into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
