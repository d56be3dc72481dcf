/*
 * Lists the five stroke widths, from 1 to 5 dp, that the reticle outline can be drawn with.
 */
package aim.model

/** Reticle stroke widths in dp. */
enum class StrokeOption(@JvmField val strokeWidth: Float) {
    W1(1f), W2(2f), W3(3f), W4(4f), W5(5f),
}
