package app.anim.model;

import i3.f_2;
import i3.j;
import i3.n_2;

import java.util.List;

public final class KeyframesValueFactory extends c9.b_2 {
    public final int type;

    @Override
    public final i3.e_2 createAnimation() {
        // Types 0 to 5 map to fixed classes and first arguments. Any other value, negatives
        // included, falls through to f_2 with argument 2.
        switch (type) {
            case 0:
                return new f_2(0, (List) e);
            case 1:
                return new j(0, (List) e);
            case 2:
                return new f_2(1, (List) e);
            case 3:
                return new j(1, (List) e);
            case 4:
                return new j(2, (List) e);
            case 5:
                return new n_2((List) e);
            default:
                return new f_2(2, (List) e);
        }
    }

    public KeyframesValueFactory(int type, List keyframes) {
        super(keyframes);
        this.type = type;
    }
}
