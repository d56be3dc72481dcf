// Stands for Material's CarouselLayoutManager under the obfuscated names of its private parts:
// refreshKeylineState (m0), posted by CallbackTask kind 4, and the orientation helper (p) with
// isHorizontal (B0), as DebugKeylineDecoration reads them. A subclass of the real layout manager.
package app.carousel

open class CarouselLayoutManager : com.google.android.material.carousel.CarouselLayoutManager() {
    @JvmField var keylineRefreshes = 0
    lateinit var p: CarouselOrientation

    /**
     * Only counts calls here; Material's refreshKeylineState recomputes the keyline state.
     */
    open fun m0() { keylineRefreshes++ }

    fun B0(): Boolean = isHorizontal

    // The super constructor sets the orientation, so the helper exists before any draw.
    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        p = CarouselBounds(this, if (orientation == HORIZONTAL) 1 else 0)
    }
}
