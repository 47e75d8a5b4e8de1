/*
 * Holds typed references to the children of the fragment_resttip layout, so callers reach each
 * view without repeated id lookups. There are two ways to get an instance: inflate, which inflates
 * the layout and passes its root to bind, or bind directly on a tree that is already inflated. The
 * private constructor is reached only from bind. bind resolves all twenty-four child ids first and
 * then either returns a fully populated binding or throws, so a live instance never holds a null
 * field. The root must be a ScrollView, and getRoot and getScrollRoot both return that same
 * object.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.EyecareModelView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Implements ViewBinding so that generic code can take getRoot without knowing this layout. The
 * fields are public and final and are set once, so holders read them directly or through the
 * getters below.
 */
public final class FragmentResttipBinding implements ViewBinding {
  /**
   * Stored as a ScrollView because bind casts the root it receives to that type. Both getRoot and
   * getScrollRoot hand out this one reference.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cbEyecare;

  @NonNull
  public final ImageView cbNightRest;

  /**
   * The three EyecareModelView fields are also returned by getOutdoorModel, getRecommendedModel
   * and getSleepingModel, which give back these same references.
   */
  @NonNull
  public final EyecareModelView emOutdoor;

  @NonNull
  public final EyecareModelView emRecommended;

  @NonNull
  public final EyecareModelView emSleeping;

  @NonNull
  public final ImageView imgEyecareIcon;

  @NonNull
  public final ImageView imgNightRestIcon;

  @NonNull
  public final AutoLinearLayout linEyecare;

  @NonNull
  public final AutoLinearLayout linEyecareBottom;

  @NonNull
  public final AutoLinearLayout linNightRest;

  @NonNull
  public final AutoLinearLayout linNightRestBottom;

  /**
   * Typed only as View, so bind accepts any widget carrying line_eyecare, and holders can use only
   * View methods on it unless they cast.
   */
  @NonNull
  public final View lineEyecare;

  @NonNull
  public final View lineNightRest;

  @NonNull
  public final AutoRelativeLayout relEyecareTitle;

  @NonNull
  public final AutoRelativeLayout relNightRestTitle;

  @NonNull
  public final AutoLinearLayout restLayout;

  @NonNull
  public final AutoTextView tvEyecare;

  @NonNull
  public final AutoTextView tvEyecareTip;

  @NonNull
  public final AutoTextView tvNightRest;

  @NonNull
  public final AutoTextView tvNightRestTip;

  @NonNull
  public final AutoTextView tvRestDescribe;

  @NonNull
  public final AutoTextView tvRestUptime;

  @NonNull
  public final AutoTextView tvSleeptime;

  @NonNull
  public final AutoTextView tvWaketime;

  /**
   * Private, so the only way in is through bind, which has already checked that every argument is
   * non-null. The constructor just stores the references and does no further checking.
   */
  private FragmentResttipBinding(@NonNull ScrollView rootView, @NonNull ImageView cbEyecare,
      @NonNull ImageView cbNightRest, @NonNull EyecareModelView emOutdoor,
      @NonNull EyecareModelView emRecommended, @NonNull EyecareModelView emSleeping,
      @NonNull ImageView imgEyecareIcon, @NonNull ImageView imgNightRestIcon,
      @NonNull AutoLinearLayout linEyecare, @NonNull AutoLinearLayout linEyecareBottom,
      @NonNull AutoLinearLayout linNightRest, @NonNull AutoLinearLayout linNightRestBottom,
      @NonNull View lineEyecare, @NonNull View lineNightRest,
      @NonNull AutoRelativeLayout relEyecareTitle, @NonNull AutoRelativeLayout relNightRestTitle,
      @NonNull AutoLinearLayout restLayout, @NonNull AutoTextView tvEyecare,
      @NonNull AutoTextView tvEyecareTip, @NonNull AutoTextView tvNightRest,
      @NonNull AutoTextView tvNightRestTip, @NonNull AutoTextView tvRestDescribe,
      @NonNull AutoTextView tvRestUptime, @NonNull AutoTextView tvSleeptime,
      @NonNull AutoTextView tvWaketime) {
    this.rootView = rootView;
    this.cbEyecare = cbEyecare;
    this.cbNightRest = cbNightRest;
    this.emOutdoor = emOutdoor;
    this.emRecommended = emRecommended;
    this.emSleeping = emSleeping;
    this.imgEyecareIcon = imgEyecareIcon;
    this.imgNightRestIcon = imgNightRestIcon;
    this.linEyecare = linEyecare;
    this.linEyecareBottom = linEyecareBottom;
    this.linNightRest = linNightRest;
    this.linNightRestBottom = linNightRestBottom;
    this.lineEyecare = lineEyecare;
    this.lineNightRest = lineNightRest;
    this.relEyecareTitle = relEyecareTitle;
    this.relNightRestTitle = relNightRestTitle;
    this.restLayout = restLayout;
    this.tvEyecare = tvEyecare;
    this.tvEyecareTip = tvEyecareTip;
    this.tvNightRest = tvNightRest;
    this.tvNightRestTip = tvNightRestTip;
    this.tvRestDescribe = tvRestDescribe;
    this.tvRestUptime = tvRestUptime;
    this.tvSleeptime = tvSleeptime;
    this.tvWaketime = tvWaketime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot but typed as ScrollView, so callers that need scroll
   * methods skip a cast.
   */
  @NonNull
  public ScrollView getScrollRoot() {
    return rootView;
  }

  // Names under which RestTipFragment reads the views.
  public ImageView getEyecareCheckBox() { return cbEyecare; }
  /**
   * Each getter returns its field as it is and adds no null check, because bind has already
   * guaranteed that every field is non-null.
   */
  public ImageView getNightRestCheckBox() { return cbNightRest; }
  public EyecareModelView getRecommendedModel() { return emRecommended; }
  public EyecareModelView getOutdoorModel() { return emOutdoor; }
  public EyecareModelView getSleepingModel() { return emSleeping; }
  public AutoTextView getRestDescribeText() { return tvRestDescribe; }
  public AutoTextView getRestUptimeText() { return tvRestUptime; }
  public AutoTextView getSleepTimeText() { return tvSleeptime; }
  public AutoTextView getWakeTimeText() { return tvWaketime; }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its own layout_ attributes. Use
   * the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentResttipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResttipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // Attachment stays false here and is done by addView below, because inflating with attachment
    // on would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_resttip, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException, so a
    // caller asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ScrollView. A root of another type still passes
   * every lookup and then fails with ClassCastException at the cast in the constructor call.
   */
  @NonNull
  public static FragmentResttipBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // break missingId skips the return and lands on the throw below, with id still set to the
    // lookup that failed. For example, if cb_eyecare is found but cb_nightRest is not, id equals
    // R.id.cb_nightRest when control reaches the throw.
    missingId: {
      id = R.id.cb_eyecare;
      // findChildViewById is generic, so the real type check happens at this assignment. A view of
      // some other class under this id throws ClassCastException here instead of giving null.
      ImageView cbEyecare = ViewBindings.findChildViewById(rootView, id);
      if (cbEyecare == null) {
        break missingId;
      }

      id = R.id.cb_nightRest;
      ImageView cbNightRest = ViewBindings.findChildViewById(rootView, id);
      if (cbNightRest == null) {
        break missingId;
      }

      id = R.id.em_outdoor;
      EyecareModelView emOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (emOutdoor == null) {
        break missingId;
      }

      id = R.id.em_recommended;
      EyecareModelView emRecommended = ViewBindings.findChildViewById(rootView, id);
      if (emRecommended == null) {
        break missingId;
      }

      id = R.id.em_sleeping;
      EyecareModelView emSleeping = ViewBindings.findChildViewById(rootView, id);
      if (emSleeping == null) {
        break missingId;
      }

      id = R.id.img_eyecare_icon;
      ImageView imgEyecareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEyecareIcon == null) {
        break missingId;
      }

      id = R.id.img_nightRest_icon;
      ImageView imgNightRestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNightRestIcon == null) {
        break missingId;
      }

      id = R.id.lin_eyecare;
      AutoLinearLayout linEyecare = ViewBindings.findChildViewById(rootView, id);
      if (linEyecare == null) {
        break missingId;
      }

      id = R.id.lin_eyecare_bottom;
      AutoLinearLayout linEyecareBottom = ViewBindings.findChildViewById(rootView, id);
      if (linEyecareBottom == null) {
        break missingId;
      }

      id = R.id.lin_nightRest;
      AutoLinearLayout linNightRest = ViewBindings.findChildViewById(rootView, id);
      if (linNightRest == null) {
        break missingId;
      }

      id = R.id.lin_nightRest_bottom;
      AutoLinearLayout linNightRestBottom = ViewBindings.findChildViewById(rootView, id);
      if (linNightRestBottom == null) {
        break missingId;
      }

      id = R.id.line_eyecare;
      View lineEyecare = ViewBindings.findChildViewById(rootView, id);
      if (lineEyecare == null) {
        break missingId;
      }

      id = R.id.line_nightRest;
      View lineNightRest = ViewBindings.findChildViewById(rootView, id);
      if (lineNightRest == null) {
        break missingId;
      }

      id = R.id.rel_eyecare_title;
      AutoRelativeLayout relEyecareTitle = ViewBindings.findChildViewById(rootView, id);
      if (relEyecareTitle == null) {
        break missingId;
      }

      id = R.id.rel_nightRest_title;
      AutoRelativeLayout relNightRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (relNightRestTitle == null) {
        break missingId;
      }

      id = R.id.rest_layout;
      AutoLinearLayout restLayout = ViewBindings.findChildViewById(rootView, id);
      if (restLayout == null) {
        break missingId;
      }

      id = R.id.tv_eyecare;
      AutoTextView tvEyecare = ViewBindings.findChildViewById(rootView, id);
      if (tvEyecare == null) {
        break missingId;
      }

      id = R.id.tv_eyecare_Tip;
      AutoTextView tvEyecareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEyecareTip == null) {
        break missingId;
      }

      id = R.id.tv_nightRest;
      AutoTextView tvNightRest = ViewBindings.findChildViewById(rootView, id);
      if (tvNightRest == null) {
        break missingId;
      }

      id = R.id.tv_nightRest_Tip;
      AutoTextView tvNightRestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightRestTip == null) {
        break missingId;
      }

      id = R.id.tv_rest_describe;
      AutoTextView tvRestDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rest_uptime;
      AutoTextView tvRestUptime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestUptime == null) {
        break missingId;
      }

      id = R.id.tv_sleeptime;
      AutoTextView tvSleeptime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeptime == null) {
        break missingId;
      }

      id = R.id.tv_waketime;
      AutoTextView tvWaketime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaketime == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups have returned non-null views. The argument
      // order must match the constructor's parameter order exactly, because several parameters
      // share a type and a swap would still compile.
      return new FragmentResttipBinding((ScrollView) rootView, cbEyecare, cbNightRest, emOutdoor,
          emRecommended, emSleeping, imgEyecareIcon, imgNightRestIcon, linEyecare,
          linEyecareBottom, linNightRest, linNightRestBottom, lineEyecare, lineNightRest,
          relEyecareTitle, relNightRestTitle, restLayout, tvEyecare, tvEyecareTip, tvNightRest,
          tvNightRestTip, tvRestDescribe, tvRestUptime, tvSleeptime, tvWaketime);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // ends in a readable name such as id/cb_nightRest rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
