/*
 * Holds typed references to the children of the fragment_timeconvention layout, so callers reach
 * each view without repeated id lookups. There are two ways to get an instance: inflate, which
 * inflates the layout and passes its root to bind, or bind directly on a tree that is already
 * inflated. The private constructor is reached only from bind. bind resolves all twenty-seven
 * child ids and either returns a fully populated binding or throws naming the first id it could
 * not find. The root must be a ScrollView, and getRoot and getScrollRoot both return that same
 * object.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Implements ViewBinding so that generic code can take getRoot without knowing this layout. The
 * fields are public and final, set once by the constructor, and readable directly or through the
 * getters below.
 */
public final class FragmentTimeconventionBinding implements ViewBinding {
  /**
   * Stored as a ScrollView because bind casts the root it receives to that type. Both getRoot and
   * getScrollRoot hand out this one reference.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so bind accepts any widget under img_tc_top_left. The same holds for
   * imgTcTopRight, lineEveryday and lineWorkend, so holders can use only View methods on them
   * without a cast.
   */
  @NonNull
  public final View imgTcTopLeft;

  @NonNull
  public final View imgTcTopRight;

  @NonNull
  public final AutoLinearLayout linEveryday1;

  @NonNull
  public final AutoLinearLayout linTcTop;

  @NonNull
  public final AutoLinearLayout linTcTopLeft;

  @NonNull
  public final AutoLinearLayout linTcTopRight;

  @NonNull
  public final AutoLinearLayout linWeekend;

  @NonNull
  public final View lineEveryday;

  @NonNull
  public final View lineWorkend;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final AutoRelativeLayout rlEveryday;

  @NonNull
  public final AutoRelativeLayout rlWorkend;

  /**
   * The four BBSeekBar fields are returned by getEverydayUseSeekBar, getEverydayRestSeekBar,
   * getWorkendUseSeekBar and getWorkendRestSeekBar. Note that the getter word order puts use or
   * rest before the seek-bar part, unlike the field names.
   */
  @NonNull
  public final BBSeekBar sbEverydayResttime;

  @NonNull
  public final BBSeekBar sbEverydayUsetime;

  @NonNull
  public final BBSeekBar sbWorkendResttime;

  @NonNull
  public final BBSeekBar sbWorkendUsetime;

  @NonNull
  public final AutoRelativeLayout timeLayout;

  @NonNull
  public final AutoTextView tvEverydayResttime;

  @NonNull
  public final AutoTextView tvEverydayTitle;

  @NonNull
  public final AutoTextView tvLoginInfo;

  @NonNull
  public final AutoTextView tvTcTopLeft;

  @NonNull
  public final AutoTextView tvTcTopRight;

  @NonNull
  public final AutoTextView tvUsetime;

  /**
   * Typed as RadioButton even though the name starts with tv. The same is true of tvWorkdayTitle,
   * and getWeekendTitleButton and getWorkdayTitleButton return these same objects.
   */
  @NonNull
  public final RadioButton tvWeekendTitle;

  @NonNull
  public final RadioButton tvWorkdayTitle;

  @NonNull
  public final AutoTextView tvWorkendResttime;

  @NonNull
  public final AutoTextView tvWorkendUsetime;

  /**
   * Private, so the only way in is through bind, which has already checked that every argument is
   * non-null. The constructor just stores the references and does no further checking.
   */
  private FragmentTimeconventionBinding(@NonNull ScrollView rootView, @NonNull View imgTcTopLeft,
      @NonNull View imgTcTopRight, @NonNull AutoLinearLayout linEveryday1,
      @NonNull AutoLinearLayout linTcTop, @NonNull AutoLinearLayout linTcTopLeft,
      @NonNull AutoLinearLayout linTcTopRight, @NonNull AutoLinearLayout linWeekend,
      @NonNull View lineEveryday, @NonNull View lineWorkend, @NonNull RadioGroup rgTitle,
      @NonNull AutoRelativeLayout rlEveryday, @NonNull AutoRelativeLayout rlWorkend,
      @NonNull BBSeekBar sbEverydayResttime, @NonNull BBSeekBar sbEverydayUsetime,
      @NonNull BBSeekBar sbWorkendResttime, @NonNull BBSeekBar sbWorkendUsetime,
      @NonNull AutoRelativeLayout timeLayout, @NonNull AutoTextView tvEverydayResttime,
      @NonNull AutoTextView tvEverydayTitle, @NonNull AutoTextView tvLoginInfo,
      @NonNull AutoTextView tvTcTopLeft, @NonNull AutoTextView tvTcTopRight,
      @NonNull AutoTextView tvUsetime, @NonNull RadioButton tvWeekendTitle,
      @NonNull RadioButton tvWorkdayTitle, @NonNull AutoTextView tvWorkendResttime,
      @NonNull AutoTextView tvWorkendUsetime) {
    this.rootView = rootView;
    this.imgTcTopLeft = imgTcTopLeft;
    this.imgTcTopRight = imgTcTopRight;
    this.linEveryday1 = linEveryday1;
    this.linTcTop = linTcTop;
    this.linTcTopLeft = linTcTopLeft;
    this.linTcTopRight = linTcTopRight;
    this.linWeekend = linWeekend;
    this.lineEveryday = lineEveryday;
    this.lineWorkend = lineWorkend;
    this.rgTitle = rgTitle;
    this.rlEveryday = rlEveryday;
    this.rlWorkend = rlWorkend;
    this.sbEverydayResttime = sbEverydayResttime;
    this.sbEverydayUsetime = sbEverydayUsetime;
    this.sbWorkendResttime = sbWorkendResttime;
    this.sbWorkendUsetime = sbWorkendUsetime;
    this.timeLayout = timeLayout;
    this.tvEverydayResttime = tvEverydayResttime;
    this.tvEverydayTitle = tvEverydayTitle;
    this.tvLoginInfo = tvLoginInfo;
    this.tvTcTopLeft = tvTcTopLeft;
    this.tvTcTopRight = tvTcTopRight;
    this.tvUsetime = tvUsetime;
    this.tvWeekendTitle = tvWeekendTitle;
    this.tvWorkdayTitle = tvWorkdayTitle;
    this.tvWorkendResttime = tvWorkendResttime;
    this.tvWorkendUsetime = tvWorkendUsetime;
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

  // Names under which TimeConventionFragment reads the views.
  public AutoTextView getLoginInfoText() { return tvLoginInfo; }
  /**
   * Each getter returns its field as it is, with no null check, because bind has already
   * guaranteed that every field is non-null. Fields without a getter here, such as linEveryday1,
   * linTcTop, linWeekend and timeLayout, are still reachable as public fields.
   */
  public RadioButton getWorkdayTitleButton() { return tvWorkdayTitle; }
  public RadioButton getWeekendTitleButton() { return tvWeekendTitle; }
  public BBSeekBar getEverydayUseSeekBar() { return sbEverydayUsetime; }
  public BBSeekBar getEverydayRestSeekBar() { return sbEverydayResttime; }
  public BBSeekBar getWorkendUseSeekBar() { return sbWorkendUsetime; }
  public BBSeekBar getWorkendRestSeekBar() { return sbWorkendResttime; }
  public AutoLinearLayout getTopLeftLayout() { return linTcTopLeft; }
  public AutoLinearLayout getTopRightLayout() { return linTcTopRight; }
  public RadioGroup getTitleGroup() { return rgTitle; }
  public View getTopLeftImage() { return imgTcTopLeft; }
  public View getTopRightImage() { return imgTcTopRight; }
  public AutoTextView getTopLeftText() { return tvTcTopLeft; }
  public AutoTextView getTopRightText() { return tvTcTopRight; }
  public AutoRelativeLayout getEverydayRelativeLayout() { return rlEveryday; }
  public AutoRelativeLayout getWorkendRelativeLayout() { return rlWorkend; }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its own layout_ attributes. Use
   * the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentTimeconventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeconventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // Attachment stays false here and is done by addView below, because inflating with attachment
    // on would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_timeconvention, parent, false);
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
  public static FragmentTimeconventionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // break missingId skips the return and lands on the throw below, with id still set to the
    // lookup that failed. For example, if img_tc_top_left and img_tc_top_right are found but
    // lin_everyday1 is not, id equals R.id.lin_everyday1 at the throw, and the remaining ids are
    // never searched.
    missingId: {
      id = R.id.img_tc_top_left;
      // findChildViewById is generic, so the real type check happens at each typed assignment. A
      // view of the wrong class under an id, such as a non-RadioButton under tv_weekend_title,
      // throws ClassCastException there instead of giving null.
      View imgTcTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTcTopLeft == null) {
        break missingId;
      }

      id = R.id.img_tc_top_right;
      View imgTcTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTcTopRight == null) {
        break missingId;
      }

      id = R.id.lin_everyday1;
      AutoLinearLayout linEveryday1 = ViewBindings.findChildViewById(rootView, id);
      if (linEveryday1 == null) {
        break missingId;
      }

      id = R.id.lin_tc_top;
      AutoLinearLayout linTcTop = ViewBindings.findChildViewById(rootView, id);
      if (linTcTop == null) {
        break missingId;
      }

      id = R.id.lin_tc_top_left;
      AutoLinearLayout linTcTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (linTcTopLeft == null) {
        break missingId;
      }

      id = R.id.lin_tc_top_right;
      AutoLinearLayout linTcTopRight = ViewBindings.findChildViewById(rootView, id);
      if (linTcTopRight == null) {
        break missingId;
      }

      id = R.id.lin_weekend;
      AutoLinearLayout linWeekend = ViewBindings.findChildViewById(rootView, id);
      if (linWeekend == null) {
        break missingId;
      }

      id = R.id.line_everyday;
      View lineEveryday = ViewBindings.findChildViewById(rootView, id);
      if (lineEveryday == null) {
        break missingId;
      }

      id = R.id.line_workend;
      View lineWorkend = ViewBindings.findChildViewById(rootView, id);
      if (lineWorkend == null) {
        break missingId;
      }

      id = R.id.rg_title;
      // rgTitle must be a RadioGroup in the layout; getTitleGroup returns this same object.
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.rl_everyday;
      AutoRelativeLayout rlEveryday = ViewBindings.findChildViewById(rootView, id);
      if (rlEveryday == null) {
        break missingId;
      }

      id = R.id.rl_workend;
      AutoRelativeLayout rlWorkend = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkend == null) {
        break missingId;
      }

      id = R.id.sb_everyday_resttime;
      BBSeekBar sbEverydayResttime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayResttime == null) {
        break missingId;
      }

      id = R.id.sb_everyday_usetime;
      BBSeekBar sbEverydayUsetime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayUsetime == null) {
        break missingId;
      }

      id = R.id.sb_workend_resttime;
      BBSeekBar sbWorkendResttime = ViewBindings.findChildViewById(rootView, id);
      if (sbWorkendResttime == null) {
        break missingId;
      }

      id = R.id.sb_workend_usetime;
      BBSeekBar sbWorkendUsetime = ViewBindings.findChildViewById(rootView, id);
      if (sbWorkendUsetime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      AutoRelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_everyday_resttime;
      AutoTextView tvEverydayResttime = ViewBindings.findChildViewById(rootView, id);
      if (tvEverydayResttime == null) {
        break missingId;
      }

      id = R.id.tv_everyday_title;
      AutoTextView tvEverydayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEverydayTitle == null) {
        break missingId;
      }

      id = R.id.tv_loginInfo;
      AutoTextView tvLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_tc_top_left;
      AutoTextView tvTcTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_tc_top_right;
      AutoTextView tvTcTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTopRight == null) {
        break missingId;
      }

      id = R.id.tv_usetime;
      AutoTextView tvUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsetime == null) {
        break missingId;
      }

      id = R.id.tv_weekend_title;
      RadioButton tvWeekendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendTitle == null) {
        break missingId;
      }

      id = R.id.tv_workday_title;
      RadioButton tvWorkdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_workend_resttime;
      AutoTextView tvWorkendResttime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkendResttime == null) {
        break missingId;
      }

      id = R.id.tv_workend_usetime;
      AutoTextView tvWorkendUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkendUsetime == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups have returned non-null views. The argument
      // order must match the constructor's parameter order exactly, because many parameters share
      // a type and a swap would still compile.
      return new FragmentTimeconventionBinding((ScrollView) rootView, imgTcTopLeft, imgTcTopRight,
          linEveryday1, linTcTop, linTcTopLeft, linTcTopRight, linWeekend, lineEveryday, lineWorkend,
          rgTitle, rlEveryday, rlWorkend, sbEverydayResttime, sbEverydayUsetime, sbWorkendResttime,
          sbWorkendUsetime, timeLayout, tvEverydayResttime, tvEverydayTitle, tvLoginInfo,
          tvTcTopLeft, tvTcTopRight, tvUsetime, tvWeekendTitle, tvWorkdayTitle, tvWorkendResttime,
          tvWorkendUsetime);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // ends in a readable name such as id/lin_everyday1 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
