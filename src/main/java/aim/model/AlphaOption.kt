/*
 * Lists twenty reticle opacity steps; the entry at index n holds alpha (n+1)·0.05, e.g. A50 at
 * index 9 holds 0.5.
 */
package aim.model

/** Reticle opacity steps of 5%, 1.0 at index 19. */
enum class AlphaOption(@JvmField val alpha: Float) {
    A5(0.05f), A10(0.1f), A15(0.15f), A20(0.2f), A25(0.25f), A30(0.3f), A35(0.35f), A40(0.4f),
    A45(0.45f), A50(0.5f), A55(0.55f), A60(0.6f), A65(0.65f), A70(0.7f), A75(0.75f), A80(0.8f),
    A85(0.85f), A90(0.9f), A95(0.95f), A100(1.0f),
}
