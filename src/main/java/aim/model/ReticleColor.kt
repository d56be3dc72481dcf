/*
 * Lists eight reticle colours as packed ARGB ints; toInt() keeps the bits of the opaque values,
 * which are too large for a signed Int literal.
 */
package aim.model

/** Reticle colours (ARGB). */
enum class ReticleColor(@JvmField val color: Int) {
    RED(0xFFFF0000.toInt()),
    GREEN(0xFF00FF00.toInt()),
    BLUE(0xFF0000FF.toInt()),
    YELLOW(0xFFFFFF00.toInt()),
    CYAN(0xFF00FFFF.toInt()),
    MAGENTA(0xFFFF00FF.toInt()),
    WHITE(0xFFFFFFFF.toInt()),
    BLACK(0xFF000000.toInt()),
}
