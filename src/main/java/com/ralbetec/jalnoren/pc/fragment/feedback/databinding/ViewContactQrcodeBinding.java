/*
 * Binds the view_contact_qrcode layout: a linear layout, an image view and a text view under a
 * frame-layout root. The inflate overloads create the tree and pass its root to bind. bind
 * searches for the three children in that order and constructs the holder only when all exist;
 * otherwise it throws with the first missing ID.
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
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ViewContactQrcodeBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoLinearLayout parentLl;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final AutoTextView titleTv;

  private ViewContactQrcodeBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoLinearLayout parentLl, @NonNull ImageView qrcodeIv,
      @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.parentLl = parentLl;
    this.qrcodeIv = qrcodeIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.view_contact_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run parentLl, qrcodeIv, titleTv; for example, if only titleTv is absent, the first
    // two succeed, id ends at R.id.titleTv and the message names it.
    missingId: {
      id = R.id.parentLl;
      AutoLinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AutoFrameLayout.
      return new ViewContactQrcodeBinding((AutoFrameLayout) rootView, parentLl, qrcodeIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public AutoFrameLayout getRootLayout() {
    return rootView;
  }
}
