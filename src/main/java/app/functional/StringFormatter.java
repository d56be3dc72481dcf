/*
 * withValue("Loaded ", "rows", 3) gives "Loaded rows=3", and a null value prints as "null".
 * withCount does the same with an int count as the first argument.
 */
package app.functional;

/** The log-message builders of this package: a prefix, then name=value. */
final class StringFormatter {
    private StringFormatter() {
    }

    static String withValue(String prefix, String name, Object value) {
        return prefix + name + "=" + value;
    }

    static String withCount(int count, String prefix, String name) {
        return prefix + name + "=" + count;
    }
}
