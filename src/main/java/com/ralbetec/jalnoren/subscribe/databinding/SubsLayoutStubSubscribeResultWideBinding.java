/*
 * Binds an already inflated subscription result layout with an AutoRelativeLayout root and exposes
 * its required children as final fields. Compared with the normal binding, it requires
 * tv_next_time instead of ivClose. bind resolves each id in a fixed order and returns a populated
 * binding, or throws naming the first view that is missing.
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

public final class SubsLayoutStubSubscribeResultWideBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final AutoRoundImageView ivTopSuccess;

  @NonNull
  public final AutoRoundRelativeLayout rlBtn;

  /**
   * This is not a separate child; it holds the same object as rootView.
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
  public final AutoTextView tvNextTime;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vTop;

  private SubsLayoutStubSubscribeResultWideBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull AutoRoundImageView ivTopSuccess,
      @NonNull AutoLinearLayout llContent, @NonNull AutoRoundRelativeLayout rlBtn,
      @NonNull AutoRelativeLayout rootContainer, @NonNull AutoShadowView svContent,
      @NonNull AutoTextView tvBtn, @NonNull AutoTextView tvDes,
      @NonNull AutoTextView tvNextTime, @NonNull AutoTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.ivTopSuccess = ivTopSuccess;
    this.rlBtn = rlBtn;
    this.rootContainer = rootContainer;
    this.svContent = svContent;
    this.tvBtn = tvBtn;
    this.tvDes = tvDes;
    this.tvNextTime = tvNextTime;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsLayoutStubSubscribeResultWideBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this labeled block reports exactly
    // the view that was not found. Views are checked in the order ivTop, iv_top_success,
    // ll_content and onward.
    missingId: {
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

      // Required for a successful bind, even though no field keeps it.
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

      // The root is cast instead of looked up; a root of any other type fails with
      // ClassCastException before the remaining lookups run.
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

      // tv_next_time is the one id this binding requires that the normal binding lacks.
      id = R.id.tv_next_time;
      AutoTextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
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

      // Reached only when all ten lookups have succeeded.
      return new SubsLayoutStubSubscribeResultWideBinding((AutoRelativeLayout) rootView, ivTop,
          ivTopSuccess, llContent, rlBtn, rootContainer, svContent, tvBtn, tvDes, tvNextTime,
          tvTitle, vTop);
    }
    // Builds the message from the resource name; for example, a missing v_top gives a message
    // ending in :id/v_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
