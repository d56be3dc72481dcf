/*
 * Set operators that each build a new LinkedHashSet, so the receiver is left untouched. Its
 * iteration order is kept, and added elements come after it.
 */
package app.collection;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetsKt {
    /**
     * Copies everything except an element equal to element, using a null-safe comparison. If
     * nothing matches, the result has the same contents as the input.
     */
    public static LinkedHashSet minus(Set $this$minus, Object element) {
        Intrinsics.checkNotNullParameter($this$minus, "<this>");
        int initialCapacity = MapsKt.mapCapacity($this$minus.size());
        final LinkedHashSet result = new LinkedHashSet(initialCapacity);
        // only the first matching element is left out
        boolean removed = false;
        for (Object item : $this$minus) {
            if (removed || !Intrinsics.areEqual(item, element)) {
                result.add(item);
            } else {
                removed = true;
            }
        }
        return result;
    }

    /**
     * If element is already present, add changes nothing and the result matches the input;
     * otherwise element is appended last.
     */
    public static LinkedHashSet plus(Set $this$plus, Object element) {
        Intrinsics.checkNotNullParameter($this$plus, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity($this$plus.size() + 1));
        result.addAll($this$plus);
        result.add(element);
        return result;
    }

    /**
     * Capacity is sized for the case of no overlap. For a non-Collection Iterable the count is
     * unknown, so twice the receiver's size is used: a 5-element set plans for 10.
     */
    public static LinkedHashSet plus(Set $this$plus, Iterable elements) {
        int initialCapacity;
        Integer tmp;
        Intrinsics.checkNotNullParameter($this$plus, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements instanceof Collection) {
            tmp = ((Collection) elements).size();
        } else {
            tmp = null;
        }
        if (tmp != null) {
            initialCapacity = $this$plus.size() + tmp.intValue();
        } else {
            initialCapacity = $this$plus.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(initialCapacity));
        result.addAll($this$plus);
        CollectionsKt.addAll(result, elements);
        return result;
    }
}
