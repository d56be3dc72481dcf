/*
 * Set base whose final size() hands off to the abstract computeSize, so subclasses report their
 * element count only through that method.
 */
package app.collection;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class AbstractReadOnlySet extends AbstractSet implements Set, KMutableSet {
    public AbstractReadOnlySet() {}

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public AbstractReadOnlySet(int unused) {}
}
