/*
 * Read-only List base in which the index-based mutators throw UnsupportedOperationException.
 * Searches, equality and hashing are built on iterator() and listIterator(), and subclasses supply
 * get and the size. ReadOnlySubList and ReadOnlyListIterator share the index checks kept on
 * Companion.
 */
package app.collection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends kotlin.collections.AbstractCollection implements List {
    private static final int maxArraySize = 2147483639;
    public static final ReadOnlyListCompanion Companion = new ReadOnlyListCompanion();

    public ReadOnlyList() {}

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        ReadOnlyListCompanion companion = Companion;
        Collection otherCollection = (Collection) other;
        companion.getClass();
        if (size() == otherCollection.size()) {
            Iterator otherIterator = otherCollection.iterator();
            Iterator it = iterator();
            while (true) {
                if (!it.hasNext()) {
                    return true;
                }
                Object p0 = it.next();
                Object obj = otherIterator.next();
                if (!Intrinsics.areEqual(p0, obj)) {
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Companion.getClass();
        Iterator it = iterator();
        int result = 1;
        while (it.hasNext()) {
            Object item = it.next();
            result = result * 31 + (item != null ? item.hashCode() : 0);
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        int index = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new n8.a_2(6, this);
    }

    @Override
    public int lastIndexOf(Object element) {
        ListIterator iterator = listIterator(size());
        while (iterator.hasPrevious()) {
            Object obj = iterator.previous();
            if (Intrinsics.areEqual(obj, element)) {
                return iterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    public ReadOnlyList(int unused) {}
}
