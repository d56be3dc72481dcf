package app.util.device;

import android.graphics.Point;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the display size with insets. The two margin getters give the inner right and bottom edges
 * as coordinates. equals and hashCode both depend on the same two fields, which keeps them
 * consistent with each other.
 */
public final class SafeBounds {
    public final Point displaySize;
    public final Rect insets;

    public SafeBounds(Rect insets, Point displaySize) {
        this.displaySize = displaySize;
        this.insets = insets;
    }

    public final int getRightMargin() {
        // Example: a width of 1080 with a right inset of 48 gives 1032.
        return this.displaySize.x - this.insets.right;
    }

    public final int getBottomMargin() {
        return this.displaySize.y - this.insets.bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeBounds)) {
            return false;
        }
        SafeBounds safeBounds = (SafeBounds) obj;
        if (!Intrinsics.areEqual(this.displaySize, safeBounds.displaySize)) {
            return false;
        }
        return Intrinsics.areEqual(this.insets, safeBounds.insets);
    }

    @Override
    public final int hashCode() {
        // Works like a 31-based combination of the two fields; a null field throws here.
        return this.insets.hashCode() + (this.displaySize.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SafeBounds(displaySize=" + this.displaySize + ", insets=" + this.insets + ")";
    }
}
