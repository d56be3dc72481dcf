/*
 * Joins prefix and value into a log message; a null value is written as the text null.
 */
package util.format;

/**
 * The string step of the log messages of app.ui2: the message is the prefix followed by the value;
 * name only names the value.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String prefix, String value, String name) {
        return prefix + value;
    }
}
