/*
 * Wraps the item_selecttime layout, whose root must be a RelativeLayout, binding two plain views
 * and one TextView. inflate builds the tree and passes it to bind, which returns a fully populated
 * binding or throws, naming the first child it could not find.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;

public final class ItemSelecttimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a View and through getRootLayout as a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final View popBottomLin;

  public final View popTopLin;

  public final TextView tvTime;

  private ItemSelecttimeBinding(RelativeLayout rootView, View popBottomLin,
      View popTopLin, TextView tvTime) {
    this.rootView = rootView;
    this.popBottomLin = popBottomLin;
    this.popTopLin = popTopLin;
    this.tvTime = tvTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemSelecttimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelecttimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; attaching happens on the next
    // lines only when asked.
    View root = inflater.inflate(R.layout.item_selecttime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelecttimeBinding bind(View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // Lookups run pop_bottom_lin, pop_top_lin, tv_time; id keeps the ID of the first one that
    // comes back null, and its name goes into the exception.
    missingId: {
      id = R.id.pop_bottom_lin;
      View popBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (popBottomLin == null) {
        break missingId;
      }

      id = R.id.pop_top_lin;
      View popTopLin = ViewBindings.findChildViewById(rootView, id);
      if (popTopLin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new ItemSelecttimeBinding((RelativeLayout) rootView, popBottomLin, popTopLin, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
