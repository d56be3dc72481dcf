/*
 * builderOf starts a toString, appendFloats adds to it and appendAndBuild finishes it.
 * hashCombineInt and hashCombine only forward to hashInt and hashString. A private constructor
 * keeps the class from being instantiated.
 */
package app.entity;

/**
 * The hash and toString steps the entities of this package share: each hash step adds the value's
 * hash to the running total and multiplies by the factor.
 */
final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * For example, value 7 with acc 0 and factor 31 gives 217; the next step then adds to 217.
     */
    static int hashInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    static int hashCombineInt(int value, int acc, int factor) {
        return hashInt(value, acc, factor);
    }

    /**
     * Unlike its siblings, this step takes acc first and the value second. Float.hashCode goes by
     * the float's bits, so 0.0f and -0.0f hash differently.
     */
    static int hashFloat(int acc, float value, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    static int hashString(String value, int acc, int factor) {
        // A null string adds 0, so a null field still moves the total: (acc + 0) × factor.
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    static int hashCombine(String value, int acc, int factor) {
        return hashString(value, acc, factor);
    }

    /**
     * Note the argument order: head comes first, then the pair. A null string part is appended as
     * the text "null".
     */
    static StringBuilder builderOf(String head, String first, String label, String second, String tail) {
        return new StringBuilder(head).append(first).append(label).append(second).append(tail);
    }

    static void appendFloats(StringBuilder builder, float first, String label, float second, String tail) {
        builder.append(first).append(label).append(second).append(tail);
    }

    /**
     * Ends the chain: the last value and the tail are appended, and the whole text is returned.
     */
    static String appendAndBuild(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
