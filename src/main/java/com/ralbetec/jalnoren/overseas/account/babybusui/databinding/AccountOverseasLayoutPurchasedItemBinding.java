/*
 * Binds the purchased-item layout, giving typed access to its root, an inner layoutRoot container
 * and the tvName label. inflate creates the tree, and bind checks that both children exist before
 * constructing the binding.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountOverseasLayoutPurchasedItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind; it is distinct from layoutRoot, which is a child looked up by
   * ID.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout layoutRoot;

  @NonNull
  public final AutoTextView tvName;

  private AccountOverseasLayoutPurchasedItemBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout layoutRoot, @NonNull AutoTextView tvName) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOverseasLayoutPurchasedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOverseasLayoutPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens separately so that the
    // returned root is this layout's own, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_overseas_layout_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOverseasLayoutPurchasedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both views are absent the message names layoutRoot, the first
    // one checked.
    missingId: {
      id = R.id.layoutRoot;
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an AutoRelativeLayout.
      return new AccountOverseasLayoutPurchasedItemBinding((AutoRelativeLayout) rootView, layoutRoot,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
