/*
 * Data-free signal used as a singleton. Any OnExitIntent equals any other, the hash is one fixed
 * constant to match, and toString prints OnExit.
 */
package aim.intent;

public final class OnExitIntent extends base.AimAssistAction {
    public static final OnExitIntent INSTANCE = new OnExitIntent();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OnExitIntent;
    }

    @Override
    public final int hashCode() {
        return -1135197247;
    }

    @Override
    public final String toString() {
        return "OnExit";
    }
}
