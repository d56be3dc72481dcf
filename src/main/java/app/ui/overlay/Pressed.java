/*
 * Immutable wrapper around a single pressed flag, equal only to another wrapper holding the same
 * flag.
 */
package app.ui.overlay;

public final class Pressed {
    public final boolean pressed;

    public Pressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pressed)) {
            return false;
        }
        return this.pressed == ((Pressed) obj).pressed;
    }

    @Override
    public final int hashCode() {
        // Hashes to 1231 for true and 1237 for false, as Boolean.hashCode defines.
        return Boolean.hashCode(this.pressed);
    }

    @Override
    public final String toString() {
        return "Pressed(pressed=" + this.pressed + ")";
    }
}
