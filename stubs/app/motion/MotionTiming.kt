// Stands for com.google.android.material.animation.MotionTiming (Material; its fields are private
// and set only by its own factory): one property's delay, duration, interpolator and repeat.
package app.motion

import android.animation.TimeInterpolator

class MotionTiming {
    @JvmField var delay = 0L
    @JvmField var duration = 300L
    @JvmField var interpolator: TimeInterpolator? = null
    @JvmField var repeatCount = 0
    @JvmField var repeatMode = 1

    /**
     * A null interpolator counts as null here; Material substitutes its default interpolator
     * before comparing classes.
     */
    override fun equals(other: Any?): Boolean = other is MotionTiming && delay == other.delay &&
        duration == other.duration && repeatCount == other.repeatCount && repeatMode == other.repeatMode &&
        interpolator?.javaClass == other.interpolator?.javaClass

    override fun hashCode(): Int = (((31 * delay.hashCode() + duration.hashCode()) * 31 +
        (interpolator?.javaClass?.hashCode() ?: 0)) * 31 + repeatCount) * 31 + repeatMode
}
