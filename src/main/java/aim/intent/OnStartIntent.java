/*
 * Data-free start signal used as a singleton. Every instance compares equal to every other,
 * hashCode returns a fixed constant to stay consistent, and toString prints OnStart.
 */
package aim.intent;

public final class OnStartIntent extends base.AimAssistAction {
    public static final OnStartIntent INSTANCE = new OnStartIntent();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OnStartIntent;
    }

    @Override
    public final int hashCode() {
        return -818573793;
    }

    @Override
    public final String toString() {
        return "OnStart";
    }
}
