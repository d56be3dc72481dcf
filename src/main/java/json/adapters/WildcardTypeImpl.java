/*
 * Implements WildcardType as either "? extends U" or "? super L", the latter always with Object as
 * upper bound. The constructor admits exactly one upper bound and at most one lower bound and
 * rejects null or primitive bounds; equality goes through TypeAdapter.typesEqual so instances can
 * match other WildcardType implementations.
 */
package json.adapters;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        } else if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            TypeAdapter.checkNotPrimitive(lowerBounds[0]);
            // A lower bound is allowed only with Object as upper bound, so a lower bound of
            // Integer paired with an upper bound of Number is rejected.
            if (upperBounds[0] == Object.class) {
                this.lowerBound = lowerBounds[0];
                this.upperBound = Object.class;
                return;
            }
            throw new IllegalArgumentException();
        } else {
            Objects.requireNonNull(upperBounds[0]);
            TypeAdapter.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public Type[] getUpperBounds() { return new Type[]{this.upperBound}; }

    @Override
    public Type[] getLowerBounds() {
        Type type = this.lowerBound;
        return type != null ? new Type[]{type} : TypeAdapter.EMPTY_TYPE_ARRAY;
    }

    @Override
    public boolean equals(Object obj) { return obj instanceof WildcardType && TypeAdapter.typesEqual(this, (WildcardType) obj); }

    @Override
    public int hashCode() {
        int result = 1;
        Type type = this.lowerBound;
        if (type != null) {
            result = 31 + type.hashCode();
        }
        // Equals Arrays.hashCode of the lower bounds XOR Arrays.hashCode of the upper bounds: an
        // empty array hashes to 1 and a one-element array to 31 plus its element's hash.
        return result ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + TypeAdapter.typeToString(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + TypeAdapter.typeToString(type2);
    }
}
