/*
 * Chooses which keyframe animation class to build from an integer tag fixed at construction, and
 * hands the inherited e field, cast to a List, to that class's constructor. The keyframe list
 * given to the constructor goes to the superclass.
 */
package app.anim.model;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public final class KeyframesValueFactory extends c9.b_2 {
    /**
     * Read on every createAnimation call; nothing checks its range when it is set.
     */
    public final int type;

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // Types 0 to 6 are color, gradient color, integer, point, scale, shape and text. Any other
        // value, negatives included, falls through to text.
        switch (type) {
            case 0:
                return new ColorKeyframeAnimation((List) e);
            case 1:
                return new GradientColorKeyframeAnimation((List) e);
            case 2:
                return new IntegerKeyframeAnimation((List) e);
            case 3:
                return new PointKeyframeAnimation((List) e);
            case 4:
                return new ScaleKeyframeAnimation((List) e);
            case 5:
                return new ShapeKeyframeAnimation((List) e);
            default:
                return new TextKeyframeAnimation((List) e);
        }
    }

    /**
     * e.g. new KeyframesValueFactory(3, list) builds a PointKeyframeAnimation on each
     * createAnimation call.
     */
    public KeyframesValueFactory(int type, List keyframes) {
        super(keyframes);
        this.type = type;
    }
}
