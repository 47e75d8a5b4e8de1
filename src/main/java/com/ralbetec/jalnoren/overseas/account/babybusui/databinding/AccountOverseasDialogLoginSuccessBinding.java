/*
 * Gives typed access to the three required child views of the login-success dialog layout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up dialogRoot, tvConfirm
 * and tvEmail in that order, then either wraps them with the root in a new instance or throws with
 * the name of the first ID it could not find. The fields are final, so each instance keeps the
 * views found at bind time, and getRoot returns the same view bind received.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasDialogLoginSuccessBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout dialogRoot;

  @NonNull
  public final AutoRoundTextView tvConfirm;

  @NonNull
  public final AutoTextView tvEmail;

  private AccountOverseasDialogLoginSuccessBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout dialogRoot, @NonNull AutoRoundTextView tvConfirm,
      @NonNull AutoTextView tvEmail) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasDialogLoginSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasDialogLoginSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while false
    // stops the inflater from attaching; any attach happens by hand below, so with attachToParent
    // true a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.account_overseas_dialog_login_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasDialogLoginSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor. id is set before
    // each lookup, so it still holds the ID that returned null: a layout without tvEmail gives
    // "Missing required view with ID: <package>:id/tvEmail".
    missingId: {
      id = R.id.dialogRoot;
      AutoLinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AutoRoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AutoTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new AccountOverseasDialogLoginSuccessBinding((AutoRelativeLayout) rootView, dialogRoot,
          tvConfirm, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
