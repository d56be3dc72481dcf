/*
 * List base whose final size() and remove(int) hand off to the abstract computeSize and removeAt,
 * so subclasses implement those two methods instead.
 */
package app.collection;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class AbstractRemovableList extends AbstractList implements List, KMutableList {
    public AbstractRemovableList() {}

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    public abstract Object removeAt(int index);

    public AbstractRemovableList(int unused) {}
}
