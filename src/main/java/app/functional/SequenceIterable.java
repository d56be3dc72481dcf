/*
 * Adapts a sequence, an object array or an iterator factory into a read-only Iterable, with kind
 * choosing how iterator() builds each new iterator.
 */
package app.functional;

import java.util.Iterator;

import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable, KMappedMarker {
    /**
     * 0 wraps a Sequence, 1 wraps an Object array, and any other value wraps a Function0 that
     * returns an Iterator.
     */
    public final int kind;
    public final Object source;

    public SequenceIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object value = this.source;
        switch (i) {
            case 0:
                return ((Sequence) value).iterator();
            case 1:
                return ArrayIteratorKt.iterator((Object[]) value);
            default:
                // The factory is called again on every iterator() call, and each element comes out
                // paired with its index.
                return new IndexingIterator((Iterator) ((Function0) value).invoke());
        }
    }
}
