package app.anim.model;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

public final class PathKeyframesValue extends AnimatableFloatValue {
    @Override
    public final FloatKeyframeAnimation createAnimation() {
        // Must stay a FloatKeyframeAnimation, because AnimatableSplitDimensionPathValue casts both
        // axis results to it.
        return new FloatKeyframeAnimation(getKeyframes());
    }

    public PathKeyframesValue(List list) {
        super(list);
    }
}
