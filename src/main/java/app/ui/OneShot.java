/*
 * Wraps a value so that take hands it out only once.
 */
package app.ui;

public final class OneShot<T> {
    public boolean consumed;
    public final T value;

    public OneShot(T value) {
        this.value = value;
    }

    /**
     * Returns the value on the first call and null on every later call. A wrapped null is
     * indistinguishable from an already-taken value.
     */
    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
