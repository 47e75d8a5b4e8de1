/*
 * Wraps pc_fragment_personalized_recommendations, an AutoLinearLayout root with two
 * InfoSwitchButton children and a plain View. Callers either inflate a new tree or bind an
 * existing one. bind checks isbAd, isbMedia and vReturn in that order, throws naming the first
 * missing one, and otherwise returns a binding whose fields never change.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.InfoSwitchButton;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class PcFragmentPersonalizedRecommendationsBinding implements ViewBinding {
  private final AutoLinearLayout rootView;

  public final InfoSwitchButton isbAd;

  public final InfoSwitchButton isbMedia;

  /**
   * Held as a bare View, so a widget of any type carrying this ID binds.
   */
  public final View vReturn;

  private PcFragmentPersonalizedRecommendationsBinding(AutoLinearLayout rootView,
      InfoSwitchButton isbAd, InfoSwitchButton isbMedia, View vReturn) {
    this.rootView = rootView;
    this.isbAd = isbAd;
    this.isbMedia = isbMedia;
    this.vReturn = vReturn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PcFragmentPersonalizedRecommendationsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PcFragmentPersonalizedRecommendationsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root; the parent, if given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.pc_fragment_personalized_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcFragmentPersonalizedRecommendationsBinding bind(View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // id is set before each lookup so that after a break it names the first view found missing,
    // for example isbMedia when isbAd exists but isbMedia does not.
    missingId: {
      id = R.id.isbAd;
      InfoSwitchButton isbAd = ViewBindings.findChildViewById(rootView, id);
      if (isbAd == null) {
        break missingId;
      }

      id = R.id.isbMedia;
      InfoSwitchButton isbMedia = ViewBindings.findChildViewById(rootView, id);
      if (isbMedia == null) {
        break missingId;
      }

      id = R.id.vReturn;
      View vReturn = ViewBindings.findChildViewById(rootView, id);
      if (vReturn == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not an AutoLinearLayout throws
      // ClassCastException here.
      return new PcFragmentPersonalizedRecommendationsBinding((AutoLinearLayout) rootView, isbAd,
          isbMedia, vReturn);
    }
    // Converts the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public AutoLinearLayout getRootLayout() {
    return rootView;
  }
}
