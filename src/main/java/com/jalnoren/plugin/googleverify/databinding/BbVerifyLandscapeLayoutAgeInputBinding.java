/*
 * Binds a landscape age-input layout: eleven keypad cells, an input text view with its line,
 * background and close images, three text views and two containers. Both inflate overloads end in
 * bind, which looks up twenty ids in a fixed order, casts the root once for rootLayout and again
 * for root, and constructs the binding only when every lookup succeeds. The first id not found
 * stops the sequence and is named in a NullPointerException; views found before it are dropped
 * with the local variables.
 */
package com.jalnoren.plugin.googleverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.widget.AgeVerifyInputTextView;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class BbVerifyLandscapeLayoutAgeInputBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its concrete type; rootLayout holds the same object.
     */
    private final AutoRelativeLayout root;

    public final AutoRelativeLayout alBtnContainer;

    public final AutoLinearLayout inputContainer;

    /**
     * The eleven keypad cells are bound as whole container layouts, and are declared in
     * alphabetical order of name rather than digit order.
     */
    public final AutoLinearLayout numberLayoutDelete;

    public final AutoLinearLayout numberLayoutEight;

    public final AutoLinearLayout numberLayoutFive;

    public final AutoLinearLayout numberLayoutFour;

    public final AutoLinearLayout numberLayoutNine;

    public final AutoLinearLayout numberLayoutOne;

    public final AutoLinearLayout numberLayoutSeven;

    public final AutoLinearLayout numberLayoutSix;

    public final AutoLinearLayout numberLayoutThree;

    public final AutoLinearLayout numberLayoutTwo;

    public final AutoLinearLayout numberLayoutZero;

    public final ImageView verifyBgMain;

    public final ImageView verifyIcClose;

    public final View verifyInputLine;

    /**
     * A project widget type; if the view carrying verify_input_txt is some other class, the
     * generic lookup's result fails its cast at the assignment in bind with ClassCastException.
     */
    public final AgeVerifyInputTextView verifyInputTxt;

    /**
     * Not looked up by id: bind assigns it the cast rootView, so it is the same object getRoot
     * returns.
     */
    public final AutoRelativeLayout rootLayout;

    public final AutoTextView verifyTxtContent;

    public final AutoTextView verifyTxtTips;

    /**
     * The view under verify_txt_title must be an AutoStrokeTextView, from a different package than
     * the other Auto widgets here, or its typed lookup fails its cast.
     */
    public final AutoStrokeTextView verifyTxtTitle;

    /**
     * Arguments are positional and many share a type, so swapping two of the same type would still
     * compile; argument order must match the field list.
     */
    private BbVerifyLandscapeLayoutAgeInputBinding(AutoRelativeLayout root,
            AutoRelativeLayout alBtnContainer,
            AutoLinearLayout inputContainer,
            AutoLinearLayout numberLayoutDelete,
            AutoLinearLayout numberLayoutEight,
            AutoLinearLayout numberLayoutFive,
            AutoLinearLayout numberLayoutFour,
            AutoLinearLayout numberLayoutNine,
            AutoLinearLayout numberLayoutOne,
            AutoLinearLayout numberLayoutSeven,
            AutoLinearLayout numberLayoutSix,
            AutoLinearLayout numberLayoutThree,
            AutoLinearLayout numberLayoutTwo,
            AutoLinearLayout numberLayoutZero,
            ImageView verifyBgMain,
            ImageView verifyIcClose,
            View verifyInputLine,
            AgeVerifyInputTextView verifyInputTxt,
            AutoRelativeLayout rootLayout,
            AutoTextView verifyTxtContent,
            AutoTextView verifyTxtTips,
            AutoStrokeTextView verifyTxtTitle) {
        this.root = root;
        this.alBtnContainer = alBtnContainer;
        this.inputContainer = inputContainer;
        this.numberLayoutDelete = numberLayoutDelete;
        this.numberLayoutEight = numberLayoutEight;
        this.numberLayoutFive = numberLayoutFive;
        this.numberLayoutFour = numberLayoutFour;
        this.numberLayoutNine = numberLayoutNine;
        this.numberLayoutOne = numberLayoutOne;
        this.numberLayoutSeven = numberLayoutSeven;
        this.numberLayoutSix = numberLayoutSix;
        this.numberLayoutThree = numberLayoutThree;
        this.numberLayoutTwo = numberLayoutTwo;
        this.numberLayoutZero = numberLayoutZero;
        this.verifyBgMain = verifyBgMain;
        this.verifyIcClose = verifyIcClose;
        this.verifyInputLine = verifyInputLine;
        this.verifyInputTxt = verifyInputTxt;
        this.rootLayout = rootLayout;
        this.verifyTxtContent = verifyTxtContent;
        this.verifyTxtTips = verifyTxtTips;
        this.verifyTxtTitle = verifyTxtTitle;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent the root's layout_ attributes have no container to become layout params, so
     * they are not applied until the view is added somewhere.
     */
    public static BbVerifyLandscapeLayoutAgeInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BbVerifyLandscapeLayoutAgeInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout root, then attaches by
        // hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_verify_landscape_layout_age_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BbVerifyLandscapeLayoutAgeInputBinding bind(View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Lookups run in this order and the first null breaks out to the throw; for example, if
        // both numberLayoutOne and numberLayoutTwo are absent, id holds R.id.numberLayoutOne at
        // the break and only that name is reported.
        missingId: {
            id = R.id.alBtnContainer;
            // findChildViewById is generic, so the assigned type decides the cast; a view of the
            // wrong class under this id throws ClassCastException here rather than the
            // missing-view error.
            AutoRelativeLayout alBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (alBtnContainer == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            AutoLinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.numberLayoutDelete;
            AutoLinearLayout numberLayoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutDelete == null) {
                break missingId;
            }

            id = R.id.numberLayoutEight;
            AutoLinearLayout numberLayoutEight = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutEight == null) {
                break missingId;
            }

            id = R.id.numberLayoutFive;
            AutoLinearLayout numberLayoutFive = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutFive == null) {
                break missingId;
            }

            id = R.id.numberLayoutFour;
            AutoLinearLayout numberLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutFour == null) {
                break missingId;
            }

            id = R.id.numberLayoutNine;
            AutoLinearLayout numberLayoutNine = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutNine == null) {
                break missingId;
            }

            id = R.id.numberLayoutOne;
            AutoLinearLayout numberLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutOne == null) {
                break missingId;
            }

            id = R.id.numberLayoutSeven;
            AutoLinearLayout numberLayoutSeven = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutSeven == null) {
                break missingId;
            }

            id = R.id.numberLayoutSix;
            AutoLinearLayout numberLayoutSix = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutSix == null) {
                break missingId;
            }

            id = R.id.numberLayoutThree;
            AutoLinearLayout numberLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutThree == null) {
                break missingId;
            }

            id = R.id.numberLayoutTwo;
            AutoLinearLayout numberLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutTwo == null) {
                break missingId;
            }

            id = R.id.numberLayoutZero;
            AutoLinearLayout numberLayoutZero = ViewBindings.findChildViewById(rootView, id);
            if (numberLayoutZero == null) {
                break missingId;
            }

            // From here ids use snake_case while those above use camelCase, so each R.id reference
            // must match the layout's spelling exactly.
            id = R.id.verify_bg_main;
            ImageView verifyBgMain = ViewBindings.findChildViewById(rootView, id);
            if (verifyBgMain == null) {
                break missingId;
            }

            id = R.id.verify_ic_close;
            ImageView verifyIcClose = ViewBindings.findChildViewById(rootView, id);
            if (verifyIcClose == null) {
                break missingId;
            }

            id = R.id.verify_input_line;
            View verifyInputLine = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputLine == null) {
                break missingId;
            }

            id = R.id.verify_input_txt;
            AgeVerifyInputTextView verifyInputTxt = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt == null) {
                break missingId;
            }

            // The root cast sits mid-sequence: a rootView that is not an AutoRelativeLayout fails
            // here with ClassCastException only after the seventeen lookups above succeed, and the
            // three below never run.
            AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

            id = R.id.verify_txt_content;
            AutoTextView verifyTxtContent = ViewBindings.findChildViewById(rootView, id);
            if (verifyTxtContent == null) {
                break missingId;
            }

            id = R.id.verify_txt_tips;
            AutoTextView verifyTxtTips = ViewBindings.findChildViewById(rootView, id);
            if (verifyTxtTips == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty ids resolved.
            id = R.id.verify_txt_title;
            AutoStrokeTextView verifyTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (verifyTxtTitle == null) {
                break missingId;
            }

            // rootView is cast again here for root, matching the rootLayout cast, so both fields
            // hold one object.
            return new BbVerifyLandscapeLayoutAgeInputBinding((AutoRelativeLayout) rootView, alBtnContainer, inputContainer, numberLayoutDelete, numberLayoutEight, numberLayoutFive, numberLayoutFour, numberLayoutNine, numberLayoutOne, numberLayoutSeven, numberLayoutSix, numberLayoutThree, numberLayoutTwo, numberLayoutZero, verifyBgMain, verifyIcClose, verifyInputLine, verifyInputTxt, rootLayout, verifyTxtContent, verifyTxtTips, verifyTxtTitle);
        }
        // Reached only through a break, with id holding the first missing lookup; getResourceName
        // expands it to package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
