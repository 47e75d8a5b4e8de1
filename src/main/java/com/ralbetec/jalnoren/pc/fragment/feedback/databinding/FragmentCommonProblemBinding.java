/*
 * Binds the common-problem fragment layout: a search edit text of the NoCopyCutShareEditText type,
 * two images, three containers and an expandable list. inflate builds the tree from
 * fragment_common_problem and hands it to bind. bind fetches seven children by id in a fixed order
 * and returns a binding only when all are present. Otherwise it throws NullPointerException naming
 * the first id it could not find.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.NoCopyCutShareEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class FragmentCommonProblemBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final NoCopyCutShareEditText etSearch;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final AutoRelativeLayout layoutSearchRoot;

  @NonNull
  public final AutoLinearLayout linRightBottom;

  @NonNull
  public final ExpandableListView lvHelp;

  @NonNull
  public final AutoRelativeLayout relSearch;

  private FragmentCommonProblemBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull NoCopyCutShareEditText etSearch, @NonNull ImageView imgContact,
      @NonNull ImageView ivScore, @NonNull AutoRelativeLayout layoutSearchRoot,
      @NonNull AutoLinearLayout linRightBottom, @NonNull ExpandableListView lvHelp,
      @NonNull AutoRelativeLayout relSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgContact = imgContact;
    this.ivScore = ivScore;
    this.layoutSearchRoot = layoutSearchRoot;
    this.linRightBottom = linRightBottom;
    this.lvHelp = lvHelp;
    this.relSearch = relSearch;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; passing parent only lets it build
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_common_problem, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonProblemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so breaking out leaves the id of the absent view for the error
    // message below.
    missingId: {
      id = R.id.et_search;
      // The lookup's generic result is cast to the local's type, so a view with this id of another
      // class throws ClassCastException rather than being reported as missing.
      NoCopyCutShareEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_contact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layout_search_root;
      AutoRelativeLayout layoutSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchRoot == null) {
        break missingId;
      }

      id = R.id.lin_right_bottom;
      AutoLinearLayout linRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (linRightBottom == null) {
        break missingId;
      }

      id = R.id.lv_help;
      ExpandableListView lvHelp = ViewBindings.findChildViewById(rootView, id);
      if (lvHelp == null) {
        break missingId;
      }

      id = R.id.rel_search;
      AutoRelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root cast still requires an AutoRelativeLayout
      // root.
      return new FragmentCommonProblemBinding((AutoRelativeLayout) rootView, etSearch, imgContact,
          ivScore, layoutSearchRoot, linRightBottom, lvHelp, relSearch);
    }
    // For example, if lv_help is absent, id holds R.id.lv_help and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
