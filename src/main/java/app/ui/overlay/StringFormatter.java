/*
 * Hash steps are chained by passing each result as the next acc. hashFloat takes acc first, while
 * hashInt and hashString take the value first. Float.hashCode is the float's bit pattern, so 0.0f
 * and -0.0f hash differently.
 */
package app.ui.overlay;

/**
 * The hash and toString steps the value classes of this package share: each hash step adds the
 * value's hash to the running total and multiplies by the factor.
 */
final class StringFormatter {
    private StringFormatter() {
    }

    static int hashInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    static int hashFloat(int acc, float value, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    static int hashString(String value, int acc, int factor) {
        // A null string adds 0, so hashString(null, 10, 31) is 310.
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    static void appendPair(StringBuilder sb, float first, String label, float second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }

    static StringBuilder newBuilder(String head, float first, String label, float second, String tail) {
        return new StringBuilder(head).append(first).append(label).append(second).append(tail);
    }

    static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
