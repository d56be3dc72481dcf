/*
 * Joins a prefix and a number's decimal text, so "id=" and 7 give "id=7".
 */
package util;

/**
 * String helper of the app.remote serializers: a prefix followed by a number.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
