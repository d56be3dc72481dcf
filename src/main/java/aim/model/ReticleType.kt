/*
 * Lists the five reticle shapes; new shapes go at the end so stored ordinals keep their meaning.
 */
package aim.model

/** Reticle shapes; stored by ordinal under "reticle_type", so CROSS_GAP (the default) stays at 2. */
enum class ReticleType {
    DOT,
    CROSS,
    CROSS_GAP,
    CIRCLE,
    CIRCLE_DOT,
}
