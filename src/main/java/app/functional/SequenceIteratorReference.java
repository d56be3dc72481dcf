/*
 * A single shared function reference that stands for Sequence.iterator: invoking it with a
 * sequence returns that sequence's iterator. The name and signature passed to the base class let
 * it be compared and printed like a member reference.
 */
package app.functional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class SequenceIteratorReference extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared instance with arity 1, so the sequence arrives as the single argument.
     */
    public static final SequenceIteratorReference iteratorReference = new SequenceIteratorReference(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public SequenceIteratorReference(int arity, Class ownerClass, String name, String signature, int flags) {
        super(arity, ownerClass, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        Sequence sequence = (Sequence) p0;
        Intrinsics.checkNotNullParameter(sequence, "p0");
        return sequence.iterator();
    }
}
