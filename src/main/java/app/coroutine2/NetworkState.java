package app.coroutine2;


/**
 * Value type; two states are equal only when all four flags match.
 */
public final class NetworkState {

    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;
        NetworkState other = (NetworkState) o;
        if (isConnected != other.isConnected) return false;
        if (isValidated != other.isValidated) return false;
        if (isMetered != other.isMetered) return false;
        return isNotRoaming == other.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Flags are folded with factor 31 in the same order as equals. Add any new field to both
        // methods so that equal states keep equal hashes.
        int result = Boolean.hashCode(isConnected) * 31;
        result = (result + Boolean.hashCode(isValidated)) * 31;
        result = (result + Boolean.hashCode(isMetered)) * 31;
        // The last flag is added without a further multiply.
        result = result + Boolean.hashCode(isNotRoaming);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(isConnected);
        sb.append(", isValidated=");
        sb.append(isValidated);
        sb.append(", isMetered=");
        sb.append(isMetered);
        sb.append(", isNotRoaming=");
        sb.append(isNotRoaming);
        sb.append(")");
        return sb.toString();
    }
}
