/*
 * Inflates the splash layout and checks that its animation view, app name text and tagline are all
 * present, but keeps only the root and the animation. The first view found absent stops the check,
 * and its resource name goes into the exception.
 */
package com.samsung.android.game.honeyplayplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout activity_launch (the launcher's splash). */
public final class ActivityLaunchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animation;

    public ActivityLaunchBinding(ConstraintLayout rootView, LottieAnimationView animation) {
        this.rootView = rootView;
        this.animation = animation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root, for example as the content
        // view.
        View view = inflater.inflate(R.layout.activity_launch, null, false);
        // missingId always names the view checked next. On failure it names the first one not
        // found: a layout that lacks only the tagline reports app_tagline.
        int missingId = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, R.id.animation_view);
        if (animationView != null) {
            missingId = R.id.app_name_text;
            // The text views are only checked for presence and are not kept.
            if (ViewBindings.<TextView>findChildViewById(view, R.id.app_name_text) != null) {
                missingId = R.id.app_tagline;
                if (ViewBindings.<TextView>findChildViewById(view, R.id.app_tagline) != null) {
                    return new ActivityLaunchBinding((ConstraintLayout) view, animationView);
                }
            }
        }
        // A layout that does not match this code fails here at inflation, not later at first use.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
