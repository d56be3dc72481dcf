/*
 * Immutable snapshot of a busy flag, an on flag and an optional error message, compared and hashed
 * by value. copy builds a new snapshot that mixes fields of an existing one with given values, so
 * callers in this package can change one or two fields at a time.
 */
package app.braroria;

import java.util.Objects;

public final class FastForwardUiState {
    public final boolean isBusy;
    public final boolean isOn;
    public final String error;

    public FastForwardUiState(boolean isBusy, boolean isOn, String error) {
        this.isBusy = isBusy;
        this.isOn = isOn;
        this.error = error;
    }

    // each set bit of mask (1: isBusy, 2: isOn, 4: error) keeps that value from state instead of the argument
    public static FastForwardUiState copy(FastForwardUiState state, boolean isBusy, boolean isOn, String error, int mask) {
        // Example: mask 6 keeps isOn and error from state and takes only isBusy from the argument,
        // so copy(s, true, false, null, 6) marks s busy without touching its other fields.
        boolean newIsBusy = (mask & 1) != 0 ? state.isBusy : isBusy;
        boolean newIsOn = (mask & 2) != 0 ? state.isOn : isOn;
        String newError = (mask & 4) != 0 ? state.error : error;
        return new FastForwardUiState(newIsBusy, newIsOn, newError);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FastForwardUiState)) {
            return false;
        }
        FastForwardUiState state = (FastForwardUiState) other;
        if (isBusy != state.isBusy) {
            return false;
        }
        if (isOn != state.isOn) {
            return false;
        }
        if (!Objects.equals(error, state.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, in which a null error adds 0.
        int result = Boolean.hashCode(isBusy) * 31;
        result = (result + Boolean.hashCode(isOn)) * 31;
        String error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("introfastforwardUiState(isBusy=").append(isBusy).append(", isOn=").append(isOn)
                .append(", error=").append(error).append(")").toString();
    }
}
