/*
 * prefixInt(5, "id=") returns "id=5". The number is the first argument but comes last in the
 * result.
 */
package app.format;

/**
 * String helper of the app.remote serializers: a prefix followed by a number.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String prefixInt(int value, String prefix) {
        return prefix + value;
    }
}
