/*
 * Contract for a value that builds a keyframe animation, exposes its keyframes and reports whether
 * it is static.
 */
package app.anim.model;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {

    BaseKeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
