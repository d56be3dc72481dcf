/*
 * Holds nine animatable transform parts, each set once by the constructor. toContent returns null,
 * so this model adds no Content of its own when a layer is built from it.
 */
package app.anim.model;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class TransformKeyframes implements ContentModel {
    public final AnimatableValue position;
    public boolean initialized = false;
    public final PathKeyframesValue startOpacity;
    public final AnimatablePathValue composition;
    public final PathKeyframesValue rotation;
    public final PathKeyframesValue skew;
    public final PathKeyframesValue anchor;
    public final KeyframesValueFactory opacity;
    public final PathKeyframesValue skewAngle;
    public final KeyframesValueFactory scale;

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }

    /**
     * The no-argument form leaves all nine parts null, so callers must handle null parts.
     */
    public TransformKeyframes() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformKeyframes(
            AnimatablePathValue anchor,
            AnimatableValue position,
            KeyframesValueFactory scale,
            PathKeyframesValue rotation,
            KeyframesValueFactory opacity,
            PathKeyframesValue composition,
            PathKeyframesValue startOpacity,
            PathKeyframesValue colors,
            PathKeyframesValue positions) {
        // Arguments map to fields by position, not by parameter name: the first (an
        // AnimatablePathValue) lands in composition, the sixth in anchor, the eighth in skew and
        // the ninth in skewAngle, so any reordering has to change both lists together.
        this.composition = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.anchor = composition;
        this.startOpacity = startOpacity;
        this.skew = colors;
        this.skewAngle = positions;
    }
}
