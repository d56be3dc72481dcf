package app.anim.model;

import java.util.List;

/**
 * Implementations may throw from getKeyframes, as AnimatableSplitDimensionPathValue does.
 */
public interface AnimatableValue {

    i3.e_2 createAnimation();

    List getKeyframes();

    boolean isStatic();
}
