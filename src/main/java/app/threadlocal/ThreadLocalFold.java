/*
 * Three reducers for folding a coroutine context, chosen by kind: 0 counts ThreadLocalElement
 * entries, 1 finds the first one, and any other kind swaps each one's value into its ThreadLocal
 * and records what it replaced. Each is a two-argument function that takes the accumulator and the
 * next element.
 */
package app.threadlocal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalFold extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final app.threadlocal.ThreadLocalFold countReducer = new app.threadlocal.ThreadLocalFold(2, 0);
    public static final app.threadlocal.ThreadLocalFold firstReducer = new app.threadlocal.ThreadLocalFold(2, 1);
    public static final app.threadlocal.ThreadLocalFold collectReducer = new app.threadlocal.ThreadLocalFold(2, 2);
    public final int kind;

    @Override
    public final Object invoke(Object left, Object right) {
        switch (kind) {
            // Starting from 0, the first match replaces the count with the element itself, the
            // second turns it into 2, and a third into 3. E.g. one element folds to that element,
            // and two fold to 2.
            case 0: {
                CoroutineContext.Element elementOrContext = (CoroutineContext.Element) right;
                if (elementOrContext instanceof ThreadLocalElement) {
                    Integer count = left instanceof Integer ? (Integer) left : null;
                    int countTotal = count != null ? count : 1;
                    if (countTotal != 0) {
                        left = countTotal + 1;
                    } else {
                        left = elementOrContext;
                    }
                }
                return left;
            }
            case 1: {
                ThreadLocalElement firstElementMatch = (ThreadLocalElement) left;
                CoroutineContext.Element nextContext = (CoroutineContext.Element) right;
                // Once an element is found it is kept, so a later ThreadLocalElement never
                // replaces it; with a null start and no match the result is null.
                return firstElementMatch == null
                        ? (nextContext instanceof ThreadLocalElement ? (ThreadLocalElement) nextContext : null)
                        : firstElementMatch;
            }
            default: {
                ThreadContextState struct = (ThreadContextState) left;
                CoroutineContext.Element elem = (CoroutineContext.Element) right;
                if (elem instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocalElement = (ThreadLocalElement) elem;
                    Object oldValue = threadLocalElement.swapValue(struct.context);
                    // The old value and its element share one slot index, so both arrays must be
                    // at least as long as the number of ThreadLocalElement entries.
                    struct.values[struct.index] = oldValue;
                    struct.elements[struct.index] = threadLocalElement;
                    struct.index = struct.index + 1;
                }
                return struct;
            }
        }
    }

    public ThreadLocalFold(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
