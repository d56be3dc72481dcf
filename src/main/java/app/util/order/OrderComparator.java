/*
 * Compares Comparable values in natural order or reversed, rejecting null arguments through
 * checkNotNullParameter; the two shared constants are each other's reversed().
 */
package app.util.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class OrderComparator implements Comparator {

    public static final OrderComparator ASCENDING = new OrderComparator(0);

    public static final OrderComparator DESCENDING = new OrderComparator(1);

    // 0 compares in natural order, any other value in reverse order.
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Comparable) obj, "a");
                Intrinsics.checkNotNullParameter((Comparable) obj2, "b");
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                Intrinsics.checkNotNullParameter((Comparable) obj, "a");
                Intrinsics.checkNotNullParameter((Comparable) obj2, "b");
                // Swapping operands reverses the order: compare(1, 2) returns a positive value
                // here.
                return ((Comparable) obj2).compareTo((Comparable) obj);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.kind) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}
