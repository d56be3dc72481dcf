package app.anim.model;

import app.work.l_2;

import f3.j;
import f3.w_2;

public final class TransformKeyframes implements m3.b_2 {
    public final AnimatableValue position;
    public boolean initialized = false;
    public final PathKeyframesValue startOpacity;
    public final l_2 composition;
    public final PathKeyframesValue rotation;
    public final PathKeyframesValue skew;
    public final PathKeyframesValue anchor;
    public final KeyframesValueFactory opacity;
    public final PathKeyframesValue skewAngle;
    public final KeyframesValueFactory scale;

    /**
     * Returns null for any arguments.
     */
    @Override
    public final h3.c_2 a(w_2 drawable, f3.j layer, n3.b_2 contentsAfter) {
        return null;
    }

    /**
     * Every field is null and initialized stays false.
     */
    public TransformKeyframes() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformKeyframes(
            l_2 anchor,
            AnimatableValue position,
            KeyframesValueFactory scale,
            PathKeyframesValue rotation,
            KeyframesValueFactory opacity,
            PathKeyframesValue composition,
            PathKeyframesValue startOpacity,
            PathKeyframesValue colors,
            PathKeyframesValue positions) {
        // Fields take arguments by position, not by parameter name. The first goes to composition,
        // the sixth to anchor, the eighth to skew and the ninth to skewAngle.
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
