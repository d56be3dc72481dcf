/*
 * Fixed-size window onto another ReadOnlyList starting at offset. get shifts the index by offset
 * and reads from the backing list, so nothing is copied. The size is fixed when the window is
 * built.
 */
package app.collection;

import java.util.List;
import java.util.RandomAccess;

public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList list;
    public final int offset;
    public final int size;

    public ReadOnlySubList(ReadOnlyList list, int start, int end) {
        super(0);
        this.list = list;
        this.offset = start;

        ReadOnlyListCompanion companion = ReadOnlyList.Companion;
        int listSize = list.size();
        companion.getClass();
        ReadOnlyListCompanion.checkRangeIndexes(start, end, listSize);
        this.size = end - start;
    }

    @Override
    public final Object get(int index) {
        ReadOnlyList.Companion.getClass();
        ReadOnlyListCompanion.checkElementIndex(index, this.size);
        int index2 = this.offset + index;
        return this.list.get(index2);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ReadOnlyList.Companion.getClass();
        ReadOnlyListCompanion.checkRangeIndexes(fromIndex, toIndex, this.size);
        int startOffset = this.offset;
        return new ReadOnlySubList(this.list, fromIndex + startOffset, startOffset + toIndex);
    }
}
