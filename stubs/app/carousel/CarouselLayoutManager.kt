// Stands for Material's CarouselLayoutManager.refreshKeylineState (m0), posted by CallbackTask kind 4.
package app.carousel

open class CarouselLayoutManager {
    @JvmField var keylineRefreshes = 0
    open fun m0() { keylineRefreshes++ }
}
