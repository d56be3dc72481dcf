/*
 * Builds toString text in pieces: appendPair and appendStringPair add first, label, second and
 * tail to a caller's builder, and startBuilder starts a new one with head. For example
 * startBuilder(3, 4, "Size(", " x ", ")") gives "Size(3 x 4)"; head is its third parameter.
 */
package app.overlay;

/** toString steps the value classes of this package share. */
final class PaintFactory {
    private PaintFactory() {
    }

    static void appendPair(StringBuilder sb, int first, String label, int second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }

    static StringBuilder startBuilder(int first, int second, String head, String label, String tail) {
        return new StringBuilder(head).append(first).append(label).append(second).append(tail);
    }

    static void appendStringPair(StringBuilder sb, String first, String label, String second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }
}
