/*
 * Lists six reticle sizes; fromValue maps a stored size back to its entry, e.g. 75f gives SIZE_75,
 * and an unmatched value such as 60f falls back to SIZE_50.
 */
package aim.model

/** Reticle size steps; size is the stored value, percent the drawn size (50% = 1.0x). */
enum class SizeOption(@JvmField val size: Float, @JvmField val percent: Float) {
    SIZE_25(25f, 25f),
    SIZE_50(50f, 50f),
    SIZE_75(75f, 75f),
    SIZE_100(100f, 100f),
    SIZE_125(125f, 125f),
    SIZE_150(150f, 150f);

    companion object {
        @JvmStatic
        fun fromValue(value: Float): SizeOption = entries.firstOrNull { it.size == value } ?: SIZE_50
    }
}
