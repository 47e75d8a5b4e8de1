/*
 * Wraps the subscription result dialog layout, whose root frame layout holds a mark layout and two
 * view stubs. The inflate overloads inflate the layout resource and pass the root to bind. bind
 * looks up each required child by id and either builds the binding or throws, naming the first
 * child it could not find.
 */
package com.ralbetec.jalnoren.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.subscribe.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

public final class SubsLayoutDialogSubscribeResultBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoFrameLayout markLayout;

  @NonNull
  public final ViewStub stubN;

  @NonNull
  public final ViewStub stubW;

  private SubsLayoutDialogSubscribeResultBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout markLayout, @NonNull ViewStub stubN, @NonNull ViewStub stubW) {
    this.rootView = rootView;
    this.markLayout = markLayout;
    this.stubN = stubN;
    this.stubW = stubW;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsLayoutDialogSubscribeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsLayoutDialogSubscribeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subs_layout_dialog_subscribe_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsLayoutDialogSubscribeResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so breaking out of this block leaves
    // id naming the view that was missing.
    missingId: {
      id = R.id.mark_layout;
      AutoFrameLayout markLayout = rootView.findViewById(id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.stubN;
      ViewStub stubN = rootView.findViewById(id);
      if (stubN == null) {
        break missingId;
      }

      id = R.id.stubW;
      ViewStub stubW = rootView.findViewById(id);
      if (stubW == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not an AutoFrameLayout fails
      // with ClassCastException.
      return new SubsLayoutDialogSubscribeResultBinding((AutoFrameLayout) rootView, markLayout,
          stubN, stubW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
