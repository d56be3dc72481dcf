/*
 * Inflates the main activity layout and rejects it unless the navigation host container is
 * present. Only the root is kept.
 */
package com.samsung.android.game.honeyplayplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout activity_main (the navigation host). */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivityMainBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The host is required but not stored. If it is absent, the exception carries the resource
        // name of its id.
        if (ViewBindings.<FragmentContainerView>findChildViewById(view, R.id.nav_host_fragment) == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.nav_host_fragment));
        }
        // The cast needs the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new ActivityMainBinding((ConstraintLayout) view);
    }
}
