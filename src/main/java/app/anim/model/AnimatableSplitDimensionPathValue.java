/*
 * Lets x and y positions animate from separate float keyframe sources. createAnimation builds one
 * animation per axis and wraps the pair in a SplitDimensionPathKeyframeAnimation, while isStatic
 * folds the two axes into one answer.
 */
package app.anim.model;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

/**
 * Combines two PathKeyframesValue axes into one SplitDimensionPathKeyframeAnimation. It has no keyframe list of its own, so
 * getKeyframes always throws.
 */
public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final PathKeyframesValue yKeyframes;

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // Each call asks both axes for new animations, so repeated calls never share animation
        // objects between their results.
        BaseKeyframeAnimation xAnimation = xKeyframes.createAnimation();
        BaseKeyframeAnimation yAnimation = yKeyframes.createAnimation();
        // These casts hold only while PathKeyframesValue.createAnimation returns a
        // FloatKeyframeAnimation.
        FloatKeyframeAnimation xAnim = (FloatKeyframeAnimation) xAnimation;
        FloatKeyframeAnimation yAnim = (FloatKeyframeAnimation) yAnimation;
        return new SplitDimensionPathKeyframeAnimation(xAnim, yAnim);
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    public AnimatableSplitDimensionPathValue(PathKeyframesValue xKeyframes, PathKeyframesValue yKeyframes) {
        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
    }

    public final PathKeyframesValue xKeyframes;

    @Override
    public final boolean isStatic() {
        // One animated axis is enough to make the whole value non-static; e.g. a fixed x with a
        // moving y returns false.
        return xKeyframes.isStatic() && yKeyframes.isStatic();
    }
}
