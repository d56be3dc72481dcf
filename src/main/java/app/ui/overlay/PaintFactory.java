/*
 * Boolean.hashCode gives 1231 for true and 1237 for false, so hashBoolean(true, 0, 31) is 38161.
 */
package app.ui.overlay;

/**
 * The boolean hash step the value classes of this package share.
 */
final class PaintFactory {
    private PaintFactory() {
    }

    static int hashBoolean(boolean value, int acc, int factor) {
        return (acc + Boolean.hashCode(value)) * factor;
    }
}
