/*
 * Wraps a one-argument Kotlin callback as a lifecycle Observer: onChanged passes each emitted
 * value straight to the callback. getFunctionDelegate exposes that callback so that equals and
 * hashCode compare wrappers by the function they hold. Every branch on kind does the same thing,
 * so kind never changes the result of any method.
 */
package app.gamepad.callbacks;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Observer that forwards each value to a callback; two such observers are equal when
 * their callbacks are.
 */
public final class CallbackObserver implements Observer, FunctionAdapter {
    /**
     * Any int value is accepted; values outside 0 to 2 fall to the default branch, which acts the
     * same as the others.
     */
    public final int kind;
    /**
     * The function that receives values and also defines identity. It is never checked for null
     * here, so a null callback makes onChanged, equals and hashCode throw NullPointerException.
     */
    public final Function1 callback;

    public CallbackObserver(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Function getFunctionDelegate() {
        // Returning the raw callback is what lets another wrapper's equals read it and compare.
        switch (kind) {
            case 0: {
                return callback;
            }
            case 1: {
                return callback;
            }
            case 2: {
                return callback;
            }
            default: {
                return callback;
            }
        }
    }

    @Override
    public void onChanged(final Object o) {
        switch (kind) {
            case 0: {
                // The value is passed through unchanged, including null, and whatever the callback
                // returns is discarded.
                callback.invoke(o);
                break;
            }
            case 1: {
                callback.invoke(o);
                break;
            }
            case 2: {
                callback.invoke(o);
                break;
            }
            default: {
                callback.invoke(o);
                break;
            }
        }
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter with an equal callback,
     * even of another class or kind. This lets an observer be matched for removal by wrapping the
     * same callback again.
     */
    @Override
    public boolean equals(Object o) {
        switch (kind) {
            case 0: {
                // Both interface checks must pass; a plain Observer that is not a FunctionAdapter
                // is never equal, even if it wraps the same function.
                boolean equals = o instanceof Observer && o instanceof FunctionAdapter;
                if (equals) {
                    final Object callback = ((FunctionAdapter) o).getFunctionDelegate();
                    equals = this.callback.equals(callback);
                }
                return equals;
            }
            case 1: {
                boolean equals = o instanceof Observer && o instanceof FunctionAdapter;
                if (equals) {
                    final Object callback = ((FunctionAdapter) o).getFunctionDelegate();
                    equals = this.callback.equals(callback);
                }
                return equals;
            }
            case 2: {
                boolean equals = o instanceof Observer && o instanceof FunctionAdapter;
                if (equals) {
                    final Object callback = ((FunctionAdapter) o).getFunctionDelegate();
                    equals = this.callback.equals(callback);
                }
                return equals;
            }
            default: {
                boolean equals = o instanceof Observer && o instanceof FunctionAdapter;
                if (equals) {
                    final Object callback = ((FunctionAdapter) o).getFunctionDelegate();
                    equals = this.callback.equals(callback);
                }
                return equals;
            }
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0: {
                // Hashes only the callback, matching equals, so two wrappers of one callback land
                // in the same bucket whatever their kind.
                return this.callback.hashCode();
            }
            case 1: {
                return this.callback.hashCode();
            }
            case 2: {
                return this.callback.hashCode();
            }
            default: {
                return this.callback.hashCode();
            }
        }
    }
}
