/*
 * Keeps typed, non-null references to the eight child views of the edit-text layout, which include
 * an AutoEditText input and several clickable-looking plain Views. inflate creates the tree and
 * hands it to bind. bind fetches each child in declaration order and stops at the first one it
 * cannot find, so any binding it returns has every field set.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoEditText;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasEditTextBinding implements ViewBinding {
  /**
   * Root of the inflated tree; layoutRoot below is a separate child found by ID, not this view.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoEditText etInput;

  @NonNull
  public final AutoRoundRelativeLayout layoutEmailTip;

  @NonNull
  public final AutoRelativeLayout layoutExtra;

  @NonNull
  public final AutoRelativeLayout layoutRoot;

  @NonNull
  public final AutoTextView tvSendCode;

  @NonNull
  public final View vClean;

  @NonNull
  public final View vEye;

  @NonNull
  public final View vIcon;

  private AccountOverseasEditTextBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoEditText etInput, @NonNull AutoRoundRelativeLayout layoutEmailTip,
      @NonNull AutoRelativeLayout layoutExtra, @NonNull AutoRelativeLayout layoutRoot,
      @NonNull AutoTextView tvSendCode, @NonNull View vClean, @NonNull View vEye,
      @NonNull View vIcon) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutEmailTip = layoutEmailTip;
    this.layoutExtra = layoutExtra;
    this.layoutRoot = layoutRoot;
    this.tvSendCode = tvSendCode;
    this.vClean = vClean;
    this.vEye = vEye;
    this.vIcon = vIcon;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the returned root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own top view
    // rather than the parent. When attachToParent is true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_overseas_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in the return, and any break skips it. At that point id still holds the ID
    // whose lookup returned null, and the code below reports it.
    missingId: {
      id = R.id.etInput;
      AutoEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutEmailTip;
      AutoRoundRelativeLayout layoutEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailTip == null) {
        break missingId;
      }

      id = R.id.layoutExtra;
      AutoRelativeLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      AutoTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.vClean;
      View vClean = ViewBindings.findChildViewById(rootView, id);
      if (vClean == null) {
        break missingId;
      }

      id = R.id.vEye;
      View vEye = ViewBindings.findChildViewById(rootView, id);
      if (vEye == null) {
        break missingId;
      }

      id = R.id.vIcon;
      View vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // Requires the root element to be an AutoRelativeLayout, or the cast throws a
      // ClassCastException.
      return new AccountOverseasEditTextBinding((AutoRelativeLayout) rootView, etInput,
          layoutEmailTip, layoutExtra, layoutRoot, tvSendCode, vClean, vEye, vIcon);
    }
    // getResourceName yields the full resource name for the message. The exception is a
    // NullPointerException even though nothing null was dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
