/*
 * Stateless ProfileUiEvent. Every LoadingState equals every other one, and the fixed hash is
 * consistent with that.
 */
package app.rensatra;

public final class LoadingState extends ProfileUiEvent {
    /**
     * A shared instance, so callers need not allocate. Any further instances would still compare
     * equal to it.
     */
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1902372036;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
