/*
 * Builds a per-property motion description from animator XML. load inflates a resource and hands
 * its ObjectAnimators to fromAnimators. fromAnimators records each property's keyframe values and
 * a MotionTiming in two maps keyed by property name. Platform interpolators are swapped for the
 * easing curves held in MotionUtils. Equality and hashing depend only on the timings map.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {
  private static final String TAG = "MotionSpec";
  /**
   * Maps property name to MotionTiming; this is the only map that equals and hashCode compare.
   */
  public final SimpleArrayMap timings;
  /**
   * Maps property name to the animator's PropertyValuesHolder array, stored as getValues returns
   * it.
   */
  public final SimpleArrayMap propertyValues;

  public MotionSpec() {
    timings = new SimpleArrayMap(0);
    propertyValues = new SimpleArrayMap(0);
  }

  /**
   * Returns null when inflation fails, when it yields null, or when fromAnimators throws, since
   * the catch covers all three. A set is flattened only one level, so a nested AnimatorSet child
   * is rejected and also ends in null.
   */
  public static MotionSpec load(Context context, int resourceId) {
    try {
      Animator animator = AnimatorInflater.loadAnimator(context, resourceId);
      if (animator instanceof AnimatorSet) {
        return fromAnimators(((AnimatorSet) animator).getChildAnimations());
      } else if (animator != null) {
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(animator);
        return fromAnimators(animators);
      }
    } catch (Exception e) {
      Log.w(TAG, "Can't load animation resource ID #0x" + Integer.toHexString(resourceId), e);
    }
    return null;
  }

  /**
   * An empty list gives an empty spec. When two animators name the same property, the later one
   * replaces the earlier in both maps.
   */
  public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
    MotionSpec spec = new MotionSpec();
    int animatorCount = animators.size();
    for (int animatorIndex = 0; animatorIndex < animatorCount; animatorIndex++) {
      Animator animator = animators.get(animatorIndex);
      if (!(animator instanceof ObjectAnimator)) {
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
      }
      ObjectAnimator objectAnimator = (ObjectAnimator) animator;
      spec.propertyValues.put(
          objectAnimator.getPropertyName(), objectAnimator.getValues());
      String propertyName = objectAnimator.getPropertyName();
      long startDelay = objectAnimator.getStartDelay();
      long duration = objectAnimator.getDuration();
      TimeInterpolator interpolator = objectAnimator.getInterpolator();
      // Platform interpolators are replaced by the matching easing curves.
      if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
        interpolator = MotionUtils.fastOutSlowInInterpolator;
      } else if (interpolator instanceof AccelerateInterpolator) {
        interpolator = MotionUtils.accelerateEasing;
      } else if (interpolator instanceof DecelerateInterpolator) {
        interpolator = MotionUtils.decelerateEasing;
      }
      MotionTiming timing = new MotionTiming();
      // These starting repeat values are overwritten below by the animator's own repeat count and
      // mode.
      timing.repeatCount = 0;
      timing.repeatMode = 1;
      timing.delay = startDelay;
      timing.duration = duration;
      timing.interpolator = interpolator;
      timing.repeatCount = objectAnimator.getRepeatCount();
      timing.repeatMode = objectAnimator.getRepeatMode();
      spec.timings.put(propertyName, timing);
    }
    return spec;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof MotionSpec)) return false;
    MotionSpec other = (MotionSpec) obj;
    return timings.equals(other.timings);
  }

  @Override
  public final int hashCode() {
    return timings.hashCode();
  }

  @Override
  public final String toString() {
    return "\n" + MotionSpec.class.getName()
        + '{' + Integer.toHexString(System.identityHashCode(this))
        + " timings: " + timings
        + "}\n";
  }
}
