/*
 * Data-free request to reset all aim settings. INSTANCE is the shared value, and because equals
 * accepts any instance of the class, a separately built one still compares equal and hashes alike.
 */
package aim.intent;

public final class ResetAllAimSettingsIntent extends base.AimAssistAction {
    public static final ResetAllAimSettingsIntent INSTANCE = new ResetAllAimSettingsIntent();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ResetAllAimSettingsIntent;
    }

    @Override
    public final int hashCode() {
        return 1757865710;
    }

    @Override
    public final String toString() {
        return "ResetAllAimSettingsIntent";
    }
}
