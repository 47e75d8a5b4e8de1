/*
 * Binds the views of the dialog_contact layout. inflate builds the view tree, then bind looks up
 * each required child by id and keeps references in final fields for callers. Lookups run in a
 * fixed order, and the first missing id stops binding with a NullPointerException naming that id,
 * so a returned binding holds every view. The root itself doubles as containerLayout.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout contactQrcodeLayout;

  @NonNull
  public final ImageView imgContactAngle;

  @NonNull
  public final AutoRelativeLayout containerLayout;

  @NonNull
  public final AutoLinearLayout contactLayout;

  @NonNull
  public final View lineContact;

  @NonNull
  public final AutoTextView tipText;

  private DialogContactBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout contactQrcodeLayout, @NonNull ImageView imgContactAngle,
      @NonNull AutoRelativeLayout containerLayout, @NonNull AutoLinearLayout contactLayout,
      @NonNull View lineContact, @NonNull AutoTextView tipText) {
    this.rootView = rootView;
    this.contactQrcodeLayout = contactQrcodeLayout;
    this.imgContactAngle = imgContactAngle;
    this.containerLayout = containerLayout;
    this.contactLayout = contactLayout;
    this.lineContact = lineContact;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. It is added manually below only when asked.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      // Asking for attachment with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was not found. The code after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.contactQrcodeLl;
      AutoLinearLayout contactQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.img_contact_angle;
      ImageView imgContactAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgContactAngle == null) {
        break missingId;
      }

      // containerLayout is the root view, not a child lookup, so it can never be missing, and it
      // is the same object getRoot returns. The cast throws ClassCastException if the layout's
      // root is not an AutoRelativeLayout.
      AutoRelativeLayout containerLayout = (AutoRelativeLayout) rootView;

      id = R.id.lin_contact;
      AutoLinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.line_contact;
      View lineContact = ViewBindings.findChildViewById(rootView, id);
      if (lineContact == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AutoTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the binding is null.
      return new DialogContactBinding((AutoRelativeLayout) rootView, contactQrcodeLayout,
          imgContactAngle, containerLayout, contactLayout, lineContact, tipText);
    }
    // Reached only through a break. For example, if lin_contact is absent, id equals
    // R.id.lin_contact and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
