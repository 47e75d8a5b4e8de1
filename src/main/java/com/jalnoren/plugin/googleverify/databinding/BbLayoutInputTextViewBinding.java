/*
 * Binds a layout holding four text views and four line views into final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout unattached and pass the
 * result to bind, which also accepts an existing view. bind looks up all eight children in a fixed
 * order and casts the root to AutoLinearLayout only once every one is found. The first missing
 * child ends the sequence and is named in a NullPointerException.
 */
package com.jalnoren.plugin.googleverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.googleverify.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class BbLayoutInputTextViewBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
     * AutoLinearLayout so callers need no cast.
     */
    private final AutoLinearLayout root;

    public final AutoTextView verifyInputTxt1;

    public final AutoTextView verifyInputTxt2;

    public final AutoTextView verifyInputTxt3;

    public final AutoTextView verifyInputTxt4;

    /**
     * The four line views are typed as plain View, so any view class carrying these ids satisfies
     * bind.
     */
    public final View verifyInputTxtLine1;

    public final View verifyInputTxtLine2;

    public final View verifyInputTxtLine3;

    public final View verifyInputTxtLine4;

    /**
     * Private, so every instance comes from bind, which passes only non-null views.
     */
    private BbLayoutInputTextViewBinding(AutoLinearLayout root,
            AutoTextView verifyInputTxt1,
            AutoTextView verifyInputTxt2,
            AutoTextView verifyInputTxt3,
            AutoTextView verifyInputTxt4,
            View verifyInputTxtLine1,
            View verifyInputTxtLine2,
            View verifyInputTxtLine3,
            View verifyInputTxtLine4) {
        this.root = root;
        this.verifyInputTxt1 = verifyInputTxt1;
        this.verifyInputTxt2 = verifyInputTxt2;
        this.verifyInputTxt3 = verifyInputTxt3;
        this.verifyInputTxt4 = verifyInputTxt4;
        this.verifyInputTxtLine1 = verifyInputTxtLine1;
        this.verifyInputTxtLine2 = verifyInputTxtLine2;
        this.verifyInputTxtLine3 = verifyInputTxtLine3;
        this.verifyInputTxtLine4 = verifyInputTxtLine4;
    }

    @Override
    public AutoLinearLayout getRoot() {
        return root;
    }

    public static BbLayoutInputTextViewBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params for the root, so its
        // layout_ attributes are not applied here.
        return inflate(inflater, null, false);
    }

    public static BbLayoutInputTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout root itself, which bind
        // needs; attaching is done by hand afterwards, and parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bb_layout_input_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BbLayoutInputTextViewBinding bind(View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Any null lookup breaks out of this block past the return, so only a complete set of
        // eight views reaches the constructor; for example, if verify_input_txt_1 is found and
        // verify_input_txt_2 is not, id still holds verify_input_txt_2 when the throw below runs.
        missingId: {
            id = R.id.verify_input_txt_1;
            AutoTextView verifyInputTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt1 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_2;
            AutoTextView verifyInputTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt2 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_3;
            AutoTextView verifyInputTxt3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt3 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_4;
            AutoTextView verifyInputTxt4 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt4 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line1;
            View verifyInputTxtLine1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine1 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line2;
            View verifyInputTxtLine2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine2 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line3;
            View verifyInputTxtLine3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine3 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line4;
            View verifyInputTxtLine4 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine4 == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a root of another type fails here with
            // ClassCastException, not with the missing-view error.
            return new BbLayoutInputTextViewBinding((AutoLinearLayout) rootView, verifyInputTxt1,
                    verifyInputTxt2, verifyInputTxt3, verifyInputTxt4, verifyInputTxtLine1,
                    verifyInputTxtLine2, verifyInputTxtLine3, verifyInputTxtLine4);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
