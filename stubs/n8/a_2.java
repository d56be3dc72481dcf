// Stands for kotlin.collections.AbstractList.IteratorImpl (kotlin-stdlib, private): a read-only
// iterator over a list, whose field e is the cursor (the index of the next element).
package n8;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class a_2 implements Iterator {
    private final List list;
    public int e;

    /**
     * The kind argument is ignored.
     */
    public a_2(int kind, Object list) {
        this.list = (List) list;
    }

    @Override
    public boolean hasNext() {
        return e < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(e++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
