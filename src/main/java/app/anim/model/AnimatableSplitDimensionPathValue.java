package app.anim.model;

import i3.i_2;
import i3.o_2;

import java.util.List;

/**
 * Combines two PathKeyframesValue axes into one o_2. It has no keyframe list of its own, so
 * getKeyframes always throws.
 */
public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final PathKeyframesValue yKeyframes;

    @Override
    public final i3.e_2 createAnimation() {
        i3.e_2 xAnimation = xKeyframes.createAnimation();
        i3.e_2 yAnimation = yKeyframes.createAnimation();
        // These casts hold only while PathKeyframesValue.createAnimation returns an i_2.
        i_2 xAnim = (i_2) xAnimation;
        i_2 yAnim = (i_2) yAnimation;
        return new o_2(xAnim, yAnim);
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

    /**
     * Static only when both axes are.
     */
    @Override
    public final boolean isStatic() {
        return xKeyframes.isStatic() && yKeyframes.isStatic();
    }
}
