/*
 * Static helpers, never instantiated, for this package's entities: a boolean hash step of the same
 * add-then-multiply form as StringFormatter's, and appenders for toString.
 */
package app.entity;

/**
 * The boolean hash step and the string-pair appends of this package's entities.
 */
final class PaintFactory {
    private PaintFactory() {
    }

    /**
     * For example, acc 5, value true and factor 31 give (5 + 1231) × 31 = 38316, since
     * Boolean.hashCode(true) is 1231.
     */
    static int hashBoolean(boolean value, int acc, int factor) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /**
     * builderOfInts(3, 4, "P(", " x=", ")") gives "P(3 x=4)". The builder is returned open so more
     * fields can be appended.
     */
    static StringBuilder builderOfInts(int first, int second, String head, String label, String tail) {
        return new StringBuilder(head).append(first).append(label).append(second).append(tail);
    }

    static void appendStrings(StringBuilder builder, String first, String label, String second, String tail) {
        builder.append(first).append(label).append(second).append(tail);
    }
}
