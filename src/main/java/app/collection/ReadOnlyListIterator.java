/*
 * Two-way cursor over a ReadOnlyList. The constructor checks the start index against the list size
 * and stores it in e, and hasPrevious, previous and the index methods all read that counter; add
 * and set throw.
 */
package app.collection;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends n8.a_2 implements ListIterator {
    public final ReadOnlyList list;

    /**
     * index may equal the size, because lastIndexOf passes size() to start past the last element.
     */
    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(6, list);
        this.list = list;

        ReadOnlyListCompanion companion = ReadOnlyList.Companion;
        int size = list.size();
        companion.getClass();
        ReadOnlyListCompanion.checkPositionIndex(index, size);
        this.e = index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.e > 0;
    }

    @Override
    public final int nextIndex() {
        return this.e;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int index = --this.e;
        return this.list.get(index);
    }

    @Override
    public final int previousIndex() {
        return this.e - 1;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
