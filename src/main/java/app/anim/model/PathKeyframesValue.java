package app.anim.model;

import i3.i_2;

import java.util.List;

public final class PathKeyframesValue extends c9.b_2 {
    @Override
    public final i3.e_2 createAnimation() {
        // Must stay an i_2, because AnimatableSplitDimensionPathValue casts both axis results to
        // it.
        return new i_2((List) e);
    }

    public PathKeyframesValue(List list) {
        super(list);
    }
}
