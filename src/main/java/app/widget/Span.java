/*
 * Mutable holder of a count and a start and an end index, with no logic of its own.
 */
package app.widget;

public final class Span{
    public int count;
    public int endIndex;
    public int startIndex;
}
