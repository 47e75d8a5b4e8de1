/*
 * Binds the item_bottom_view layout to typed fields for its five named children. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each child by ID and constructs
 * the holder only when all five are present; otherwise it throws with the name of the first absent
 * ID. Callers then use the public fields, getRoot or getRootLayout.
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
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.UnReadNumberTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ItemBottomViewBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoTextView btnFeedbackAbout;

  @NonNull
  public final ImageView ivFeedbackAboutHead;

  @NonNull
  public final AutoRelativeLayout relLayout;

  @NonNull
  public final AutoTextView tvVersion;

  @NonNull
  public final UnReadNumberTextView unReadNumberTv;

  private ItemBottomViewBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoTextView btnFeedbackAbout, @NonNull ImageView ivFeedbackAboutHead,
      @NonNull AutoRelativeLayout relLayout, @NonNull AutoTextView tvVersion,
      @NonNull UnReadNumberTextView unReadNumberTv) {
    this.rootView = rootView;
    this.btnFeedbackAbout = btnFeedbackAbout;
    this.ivFeedbackAboutHead = ivFeedbackAboutHead;
    this.relLayout = relLayout;
    this.tvVersion = tvVersion;
    this.unReadNumberTv = unReadNumberTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes have no parent to
    // resolve against and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the call returns the layout's own root rather than the
    // parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_bottom_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view; for example, if rel_layout is absent, id is R.id.rel_layout and the later lookups
    // never run.
    missingId: {
      id = R.id.btn_feedback_about;
      AutoTextView btnFeedbackAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackAbout == null) {
        break missingId;
      }

      id = R.id.iv_feedback_about_head;
      ImageView ivFeedbackAboutHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackAboutHead == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      AutoRelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AutoTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.unReadNumberTv;
      UnReadNumberTextView unReadNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadNumberTv == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, not the root itself, so the root is taken by
      // cast; a root of another class throws ClassCastException.
      return new ItemBottomViewBinding((AutoRelativeLayout) rootView, btnFeedbackAbout,
          ivFeedbackAboutHead, relLayout, tvVersion, unReadNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as the layout class so callers need no cast.
   */
  @NonNull
  public AutoRelativeLayout getRootLayout() {
    return rootView;
  }
}
