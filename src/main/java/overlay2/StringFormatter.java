package overlay2;

/**
 * The hash and toString steps the value classes of this package share: each hash step adds the
 * value's hash to the running total and multiplies by the factor.
 */
final class StringFormatter {
    private StringFormatter() {
    }

    static int combineHashInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    static int mixInt(int value, int acc, int factor) {
        return combineHashInt(value, acc, factor);
    }

    static int combineHashFloat(int acc, float value, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    static int mixFloat(int acc, float value, int factor) {
        return combineHashFloat(acc, value, factor);
    }

    static int combineHashString(String value, int acc, int factor) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    static int mixString(String value, int acc, int factor) {
        return combineHashString(value, acc, factor);
    }

    static void appendFloatPair(StringBuilder sb, float first, String label, float second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }
}
