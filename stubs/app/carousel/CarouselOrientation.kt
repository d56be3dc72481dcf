// Stands for com.google.android.material.carousel.CarouselOrientationHelper (Material,
// package-private): the orientation and the parent bounds a carousel lays out in.
package app.carousel

abstract class CarouselOrientation(@JvmField val orientation: Int) {
    abstract fun getEnd(): Int
    abstract fun getStart(): Int
    abstract fun getEndAfterPadding(): Int
    abstract fun getLayoutEnd(): Int
    abstract fun getTotalSpace(): Int
}
