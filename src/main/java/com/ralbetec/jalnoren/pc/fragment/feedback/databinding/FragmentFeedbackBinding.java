/*
 * Binds the feedback fragment layout, whose root is a plain RelativeLayout, unlike the Auto
 * layouts used as roots by the other bindings here. It collects sixteen child views, looked up
 * under the root by id in alphabetical order of the ids: edit fields, a RecyclerView, images,
 * containers and text views. Any absent id stops binding with a NullPointerException naming it, so
 * a returned binding never has a null field.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the layout's root may be any RelativeLayout subclass; the cast in
   * bind enforces this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoTextView btnBackFeedbackAbout;

  /**
   * Held as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View closePage;

  @NonNull
  public final ImageView closeSuccessfulPage;

  @NonNull
  public final AutoEditText etPhone;

  @NonNull
  public final AutoEditText etSuggest;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivQqgroup;

  @NonNull
  public final AutoLinearLayout lay;

  @NonNull
  public final AutoRelativeLayout laySuccessfulPage;

  @NonNull
  public final AutoLinearLayout linFeed;

  @NonNull
  public final AutoLinearLayout linFeedTitle;

  @NonNull
  public final AutoLinearLayout llQqGroupContent;

  /**
   * The RecyclerView is only found and stored here; setting its adapter and layout manager is left
   * to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final AutoTextView tvConfirm;

  @NonNull
  public final AutoTextView tvContactTitle;

  @NonNull
  public final AutoTextView tvText;

  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoTextView btnBackFeedbackAbout, @NonNull View closePage,
      @NonNull ImageView closeSuccessfulPage, @NonNull AutoEditText etPhone,
      @NonNull AutoEditText etSuggest, @NonNull ImageView ivArrow, @NonNull ImageView ivQqgroup,
      @NonNull AutoLinearLayout lay, @NonNull AutoRelativeLayout laySuccessfulPage,
      @NonNull AutoLinearLayout linFeed, @NonNull AutoLinearLayout linFeedTitle,
      @NonNull AutoLinearLayout llQqGroupContent, @NonNull RecyclerView rlList,
      @NonNull AutoTextView tvConfirm, @NonNull AutoTextView tvContactTitle,
      @NonNull AutoTextView tvText) {
    this.rootView = rootView;
    this.btnBackFeedbackAbout = btnBackFeedbackAbout;
    this.closePage = closePage;
    this.closeSuccessfulPage = closeSuccessfulPage;
    this.etPhone = etPhone;
    this.etSuggest = etSuggest;
    this.ivArrow = ivArrow;
    this.ivQqgroup = ivQqgroup;
    this.lay = lay;
    this.laySuccessfulPage = laySuccessfulPage;
    this.linFeed = linFeed;
    this.linFeedTitle = linFeedTitle;
    this.llQqGroupContent = llQqGroupContent;
    this.rlList = rlList;
    this.tvConfirm = tvConfirm;
    this.tvContactTitle = tvContactTitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout params, and attaching
    // is done by hand when requested.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each of the sixteen lookups, so a break leaves it naming the first view not
    // found, and later views are not searched.
    missingId: {
      id = R.id.btn_back_feedback_about;
      AutoTextView btnBackFeedbackAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackFeedbackAbout == null) {
        break missingId;
      }

      id = R.id.close_page;
      // Any view type is accepted for this id, so only its absence can fail this step.
      View closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.close_successful_page;
      ImageView closeSuccessfulPage = ViewBindings.findChildViewById(rootView, id);
      if (closeSuccessfulPage == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AutoEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_suggest;
      AutoEditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_qqgroup;
      ImageView ivQqgroup = ViewBindings.findChildViewById(rootView, id);
      if (ivQqgroup == null) {
        break missingId;
      }

      // The short id lay is looked up like the others. A view with this id that is not an
      // AutoLinearLayout throws ClassCastException at the assignment.
      id = R.id.lay;
      AutoLinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay_successful_page;
      AutoRelativeLayout laySuccessfulPage = ViewBindings.findChildViewById(rootView, id);
      if (laySuccessfulPage == null) {
        break missingId;
      }

      id = R.id.lin_feed;
      AutoLinearLayout linFeed = ViewBindings.findChildViewById(rootView, id);
      if (linFeed == null) {
        break missingId;
      }

      id = R.id.lin_feed_title;
      AutoLinearLayout linFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (linFeedTitle == null) {
        break missingId;
      }

      id = R.id.ll_qq_group_content;
      AutoLinearLayout llQqGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (llQqGroupContent == null) {
        break missingId;
      }

      id = R.id.rl_list;
      // This id must resolve to a RecyclerView or subclass, or the typed assignment throws
      // ClassCastException.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      AutoTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AutoTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, btnBackFeedbackAbout, closePage,
          closeSuccessfulPage, etPhone, etSuggest, ivArrow, ivQqgroup, lay, laySuccessfulPage,
          linFeed, linFeedTitle, llQqGroupContent, rlList, tvConfirm, tvContactTitle, tvText);
    }
    // Reached only through a break. For example, if et_suggest is absent, id holds R.id.et_suggest
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
