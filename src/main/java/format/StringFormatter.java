package format;

/** The log-message step of ActionFunction: a prefix followed by a count. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String withCount(Integer count, String prefix, String name) {
        return prefix + count;
    }
}
