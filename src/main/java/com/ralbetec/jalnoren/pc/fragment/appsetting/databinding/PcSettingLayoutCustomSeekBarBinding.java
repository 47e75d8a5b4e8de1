/*
 * Holds the views of one inflated pc_setting_layout_custom_seek_bar tree: an AutoLinearLayout
 * root, a child AutoLinearLayout, the BBSeekBar sb and the AutoTextView tvTitle. bind checks the
 * three children in that order and only then builds the instance; getSeekBar returns the same sb
 * object as the public field.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomSeekBarBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout layoutRoot;

  /**
   * Also reachable through getSeekBar; both hand out this one final reference.
   */
  @NonNull
  public final BBSeekBar sb;

  @NonNull
  public final AutoTextView tvTitle;

  private PcSettingLayoutCustomSeekBarBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout layoutRoot, @NonNull BBSeekBar sb, @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.sb = sb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutCustomSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the new root instead of parent; the later addView needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSettingLayoutCustomSeekBarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // With several children missing, the one looked up first is reported; if sb and tvTitle are
    // both absent, id stops at R.id.sb.
    missingId: {
      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.sb;
      BBSeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not an AutoLinearLayout.
      return new PcSettingLayoutCustomSeekBarBinding((AutoLinearLayout) rootView, layoutRoot, sb,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRoot, typed as AutoLinearLayout so callers need no cast.
   */
  @NonNull
  public AutoLinearLayout getRootLayout() {
    return rootView;
  }

  // Name under which SeekBarLayout reads the seek bar.
  public BBSeekBar getSeekBar() { return sb; }
}
