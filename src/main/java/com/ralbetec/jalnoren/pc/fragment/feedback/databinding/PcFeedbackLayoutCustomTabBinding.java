/*
 * Binds the pc_feedback_layout_custom_tab layout, a relative-layout root holding one
 * UnReadNumberTextView. The inflate overloads create the tree and hand the root to bind, which
 * throws with the unReadNumberTv ID's name if that child is missing.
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
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.UnReadNumberTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcFeedbackLayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final UnReadNumberTextView unReadNumberTv;

  private PcFeedbackLayoutCustomTabBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull UnReadNumberTextView unReadNumberTv) {
    this.rootView = rootView;
    this.unReadNumberTv = unReadNumberTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcFeedbackLayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcFeedbackLayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.pc_feedback_layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcFeedbackLayoutCustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unReadNumberTv;
      // Only descendants of the root are searched; a view with this ID elsewhere in the window is
      // not found.
      UnReadNumberTextView unReadNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadNumberTv == null) {
        break missingId;
      }

      return new PcFeedbackLayoutCustomTabBinding((AutoRelativeLayout) rootView, unReadNumberTv);
    }
    // Reached only through the break, with id holding R.id.unReadNumberTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Typed twin of getRoot, returning the same object.
   */
  @NonNull
  public AutoRelativeLayout getRootLayout() {
    return rootView;
  }
}
