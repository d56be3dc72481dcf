/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate by unboxing its Boolean
 * result.
 */
package app.overlay;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final Function1 function;
    public final int mode;

    public FunctionPredicate(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    /**
     * Both branches call the function the same way; a null or non-Boolean result throws.
     */
    @Override
    public final boolean test(Object obj) {
        int mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
