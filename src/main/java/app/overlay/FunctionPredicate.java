package app.overlay;

import java.util.function.Predicate;

/**
 * Predicate over a stored function; test casts the result to Boolean, so a null result fails when
 * unboxed.
 */
public final class FunctionPredicate implements Predicate {

    public final m8.b_2 function;
    public final int mode;

    public FunctionPredicate(m8.b_2 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        int mode = this.mode;
        db.n_2 function = (db.n_2) this.function;
        switch (mode) {
            case 0:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
