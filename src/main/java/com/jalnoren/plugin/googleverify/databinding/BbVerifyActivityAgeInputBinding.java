/*
 * Binds an age-input screen layout to its root, a content layout and a view stub, through the same
 * inflate-then-bind path as the other bindings here. Root and contentLayout are two casts of the
 * same rootView, so they refer to one object. Only the stub is looked up by id, which makes it the
 * only view that can raise the missing-view error.
 */
package com.jalnoren.plugin.googleverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.googleverify.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class BbVerifyActivityAgeInputBinding implements ViewBinding {
    private final AutoRelativeLayout root;

    public final AutoRelativeLayout contentLayout;

    /**
     * Holds the stub itself; once a ViewStub is inflated it replaces itself in the hierarchy, so
     * this field then no longer refers to a view on screen.
     */
    public final ViewStub verifyTypeSelectLandscape;

    private BbVerifyActivityAgeInputBinding(AutoRelativeLayout root,
            AutoRelativeLayout contentLayout,
            ViewStub verifyTypeSelectLandscape) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.verifyTypeSelectLandscape = verifyTypeSelectLandscape;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return root;
    }

    public static BbVerifyActivityAgeInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BbVerifyActivityAgeInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root that bind
        // expects; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bb_verify_activity_age_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BbVerifyActivityAgeInputBinding bind(View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        missingId: {
            // Both casts run before the lookup, so a root that is not an AutoRelativeLayout fails
            // with ClassCastException before the stub is searched for.
            AutoRelativeLayout root = (AutoRelativeLayout) rootView;

            AutoRelativeLayout contentLayout = (AutoRelativeLayout) rootView;

            id = R.id.verify_type_select_landscape;
            ViewStub verifyTypeSelectLandscape = ViewBindings.findChildViewById(rootView, id);
            if (verifyTypeSelectLandscape == null) {
                break missingId;
            }

            return new BbVerifyActivityAgeInputBinding(root, contentLayout, verifyTypeSelectLandscape);
        }
        // Reached only through the break, so id always holds the stub's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
