/*
 * Binds the views of the dialog_wechat layout: one QR image and three text views, found by id
 * under the inflated root and kept in final fields. Lookups follow a fixed order, and the first
 * missing one stops binding with a NullPointerException naming its id.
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
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogWechatBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final AutoTextView cancelText;

  @NonNull
  public final AutoTextView confirmText;

  @NonNull
  public final AutoTextView tipInfoText;

  private DialogWechatBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView qrImage,
      @NonNull AutoTextView cancelText, @NonNull AutoTextView confirmText,
      @NonNull AutoTextView tipInfoText) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tipInfoText = tipInfoText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment is done by hand below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The id is assigned before each lookup so that, on a break, it still names the view that was
    // missing.
    missingId: {
      id = R.id.iv_wechat_qr;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AutoTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AutoTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_tipInfo;
      AutoTextView tipInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tipInfoText == null) {
        break missingId;
      }

      // The root must be an AutoRelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogWechatBinding((AutoRelativeLayout) rootView, qrImage, cancelText,
          confirmText, tipInfoText);
    }
    // For example, if tv_confirm is absent, the message ends with the full resource name of
    // R.id.tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
