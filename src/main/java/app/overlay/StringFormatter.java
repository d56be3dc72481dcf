/*
 * Chains hash and string pieces for value classes: each hash result is passed as acc to the next
 * step, so hashInt(5, 0, 31) gives 155 and mixFloatHash(155, ...) continues from there. Parameter
 * order differs between helpers: the value comes first in hashInt, acc first in mixFloatHash, and
 * the prefix second in withInt but first in withString. Callers must match each signature.
 */
package app.overlay;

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

    static int mixFloatHash(int acc, float value, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    static void appendFloatPair(StringBuilder sb, float first, String label, float second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }

    static String concatNumber(int number, String prefix, String name) {
        return prefix + number;
    }

    static String withInt(int value, String prefix, String name) {
        return prefix + value;
    }

    static String withString(String prefix, String value, String name) {
        return prefix + value;
    }

    static String concatText(String first, String second, String name) {
        return first + second;
    }
}
