/*
 * Builds a log message as the prefix followed by the boolean's text, so "on: " and true give "on:
 * true".
 */
package text;

/** The log-message step of CheckedChangeListener: a prefix followed by the value. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String prefix, String name, boolean value) {
        return prefix + value;
    }
}
