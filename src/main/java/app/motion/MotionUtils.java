/*
 * Holds shared interpolator instances and helpers for linear interpolation. MotionSpec maps
 * platform interpolators onto the easing fields here.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionUtils {
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  public static final FastOutSlowInInterpolator fastOutSlowInInterpolator =
      new FastOutSlowInInterpolator();
  public static final FastOutLinearInInterpolator accelerateEasing =
      new FastOutLinearInInterpolator();
  public static final LinearOutSlowInInterpolator decelerateEasing =
      new LinearOutSlowInInterpolator();

  public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

  public static float lerp(float startValue, float endValue, float fraction) {
    // A fraction outside 0..1 extrapolates: lerp(10, 20, 1.5f) gives 25.
    return startValue + fraction * (endValue - startValue);
  }

  public static float lerpClamped(
      float startValue, float endValue, float startFraction, float endFraction, float fraction) {
    // Both bounds return early, so equal start and end fractions never reach the division.
    // Example: 0 to 100 over fractions 0.2 to 0.6, at 0.4, gives (0.2 / 0.4) = 0.5, so 50.
    if (fraction <= startFraction) return startValue;
    if (fraction >= endFraction) return endValue;
    return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
  }

  /**
   * The fraction is the middle argument. lerpInt(10, 0.25f, 20) rounds 2.5 up to 3 and returns 13.
   */
  public static int lerpInt(int startValue, float fraction, int endValue) {
    return Math.round(fraction * (endValue - startValue)) + startValue;
  }
}
