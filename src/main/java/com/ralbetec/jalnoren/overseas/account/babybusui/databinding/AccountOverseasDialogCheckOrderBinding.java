/*
 * Binds the check-order dialog layout and exposes its content container and close view as public
 * final fields. inflate builds the view tree and hands its root to bind, which looks up both
 * children by ID and throws if either is absent. A binding that is returned therefore never holds
 * a null view. The root must be an AutoRelativeLayout for the final cast to succeed.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AccountOverseasDialogCheckOrderBinding implements ViewBinding {
  private final AutoRelativeLayout rootView;

  public final AutoLinearLayout dialogRoot;

  public final View vClose;

  private AccountOverseasDialogCheckOrderBinding(AutoRelativeLayout rootView,
      AutoLinearLayout dialogRoot, View vClose) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.vClose = vClose;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static AccountOverseasDialogCheckOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountOverseasDialogCheckOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand so that bind receives the layout root; a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.account_overseas_dialog_check_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountOverseasDialogCheckOrderBinding bind(View rootView) {
    int id;
    // The labeled block works like a goto. Each lookup first stores its ID in id, so a break
    // leaves id naming the first missing view, and the code after the block reports it.
    missingId: {
      id = R.id.dialogRoot;
      AutoLinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      return new AccountOverseasDialogCheckOrderBinding((AutoRelativeLayout) rootView, dialogRoot,
          vClose);
    }
    // Reached only through a break. For example, if dialogRoot is found but vClose is not, id is
    // still R.id.vClose and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
