/*
 * Immutable value object describing one stick mapping by a source stick code, a target code and
 * three booleans named horizontal, vertical and reversed. Equality, hashing and toString (with the
 * short labels h, v and r) all cover these five fields.
 */
package app.remote;

public final class StickMapping {
    public final int stickCode;
    public final int toCode;
    public final boolean horizontal;
    public final boolean vertical;
    public final boolean reversed;

    /**
     * No range checks are made, so any int codes are accepted.
     */
    public StickMapping(int stickCode, int toCode, boolean horizontal, boolean vertical, boolean reversed) {
        this.stickCode = stickCode;
        this.toCode = toCode;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.reversed = reversed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StickMapping)) return false;
        StickMapping other = (StickMapping) o;
        if (this.stickCode != other.stickCode) return false;
        if (this.toCode != other.toCode) return false;
        if (this.horizontal != other.horizontal) return false;
        if (this.vertical != other.vertical) return false;
        if (this.reversed != other.reversed) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.stickCode);
        // toCode is added as is, which is the same as Integer.hashCode. For example, stickCode 1,
        // toCode 2 and all flags false give 33, then 2260, 71297 and 2211444, since false hashes
        // to 1237.
        result = result * 31 + this.toCode;
        result = result * 31 + Boolean.hashCode(this.horizontal);
        result = result * 31 + Boolean.hashCode(this.vertical);
        result = result * 31 + Boolean.hashCode(this.reversed);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StickMapping(");
        sb.append("stickCode=").append(this.stickCode);
        sb.append(", toCode=").append(this.toCode);
        sb.append(", h=").append(this.horizontal);
        sb.append(", v=").append(this.vertical);
        sb.append(", r=").append(this.reversed);
        sb.append(")");
        return sb.toString();
    }
}
