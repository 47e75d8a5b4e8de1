/*
 * Binds the pc_fragment_customer_service layout: a frame-layout root containing a second frame
 * layout with ID parentFl. The inflate overloads build the tree and pass the root to bind, which
 * throws naming parentFl if that child is absent.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

public final class PcFragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * A descendant of the root, found by ID in bind, so never the same object as rootView.
   */
  @NonNull
  public final AutoFrameLayout parentFl;

  private PcFragmentCustomerServiceBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout parentFl) {
    this.rootView = rootView;
    this.parentFl = parentFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pc_fragment_customer_service, parent, false);
    // Runs only when attachToParent is true; a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcFragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parentFl;
      AutoFrameLayout parentFl = ViewBindings.findChildViewById(rootView, id);
      if (parentFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AutoFrameLayout.
      return new PcFragmentCustomerServiceBinding((AutoFrameLayout) rootView, parentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public AutoFrameLayout getRootLayout() {
    return rootView;
  }
}
