/*
 * Binds the views of the pc_view_icon_title_arrow_item layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up four child views by id and wraps them,
 * together with the root, in one object whose fields never change. bind casts the root to
 * AutoFrameLayout, so the layout's top-level element must be one.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

@SuppressWarnings("ALL")
public final class PcViewIconTitleArrowItemBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoTextView descriptionTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final AutoLinearLayout parentLL;

  @NonNull
  public final AutoTextView titleTv;

  private PcViewIconTitleArrowItemBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoTextView descriptionTv, @NonNull ImageView iconIv,
      @NonNull AutoLinearLayout parentLL, @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.parentLL = parentLL;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the root stays
   * detached.
   */
  @NonNull
  public static PcViewIconTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root by hand, so bind receives the layout root itself;
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PcViewIconTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pc_view_icon_title_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcViewIconTitleArrowItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The first missing view breaks out of this block with id still holding that view's id; the
    // block returns only when all four views are found.
    missingId: {
      id = R.id.descriptionTv;
      AutoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.parentLL;
      AutoLinearLayout parentLL = ViewBindings.findChildViewById(rootView, id);
      if (parentLL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PcViewIconTitleArrowItemBinding((AutoFrameLayout) rootView, descriptionTv, iconIv,
          parentLL, titleTv);
    }
    // Turns the failed id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
