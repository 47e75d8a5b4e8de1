/*
 * Binds an already inflated subscription result layout with an AutoRelativeLayout root and exposes
 * its required child views as final fields. Only bind is offered, so the caller supplies the root.
 * bind checks every required id in a fixed order and either returns a fully populated binding or
 * throws, naming the first view it could not find.
 */
package com.ralbetec.jalnoren.subscribe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoShadowView;
import com.ralbetec.jalnoren.subscribe.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class SubsLayoutStubSubscribeResultNormalBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final AutoRoundImageView ivTopSuccess;

  @NonNull
  public final AutoRoundRelativeLayout rlBtn;

  /**
   * Holds the same object as rootView and is exposed under the root's own name rather than found
   * by id.
   */
  @NonNull
  public final AutoRelativeLayout rootContainer;

  @NonNull
  public final AutoShadowView svContent;

  @NonNull
  public final AutoTextView tvBtn;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvFeedback;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vTop;

  private SubsLayoutStubSubscribeResultNormalBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop,
      @NonNull AutoRoundImageView ivTopSuccess, @NonNull AutoLinearLayout llContent,
      @NonNull AutoRoundRelativeLayout rlBtn, @NonNull AutoRelativeLayout rootContainer,
      @NonNull AutoShadowView svContent, @NonNull AutoTextView tvBtn,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvFeedback,
      @NonNull AutoTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.ivTopSuccess = ivTopSuccess;
    this.rlBtn = rlBtn;
    this.rootContainer = rootContainer;
    this.svContent = svContent;
    this.tvBtn = tvBtn;
    this.tvDes = tvDes;
    this.tvFeedback = tvFeedback;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root that has already been inflated; with no inflate helper here, inflating this
   * layout is up to the caller.
   */
  @NonNull
  public static SubsLayoutStubSubscribeResultNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one stores its id first, so when several views are
    // missing the exception names the earliest of them. For example, ivClose is reported before
    // tv_title.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_success;
      AutoRoundImageView ivTopSuccess = rootView.findViewById(id);
      if (ivTopSuccess == null) {
        break missingId;
      }

      // ll_content must exist for bind to succeed, although the binding exposes no field for it.
      id = R.id.ll_content;
      AutoLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      AutoRoundRelativeLayout rlBtn = rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      // There is no lookup here: the root doubles as rootContainer, and the cast throws
      // ClassCastException if the root is not an AutoRelativeLayout.
      AutoRelativeLayout rootContainer = (AutoRelativeLayout) rootView;

      id = R.id.sv_content;
      AutoShadowView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AutoTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AutoTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AutoTextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all fields are non-null as annotated.
      return new SubsLayoutStubSubscribeResultNormalBinding((AutoRelativeLayout) rootView, ivClose,
          ivTop, ivTopSuccess, llContent, rlBtn, rootContainer, svContent, tvBtn, tvDes,
          tvFeedback, tvTitle, vTop);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_title yields a message
    // ending in :id/tv_title. getResourceName itself throws if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
