// Stands for com.google.android.material.carousel.CarouselOrientationHelper (Material,
// package-private): the orientation and the parent bounds a carousel lays out in. f, b, c and d are
// its parent top, bottom, left and right under the obfuscated names DebugKeylineDecoration calls.
package app.carousel

abstract class CarouselOrientation(@JvmField val orientation: Int) {
    abstract fun getEnd(): Int
    abstract fun getStart(): Int
    abstract fun getEndAfterPadding(): Int
    abstract fun getLayoutEnd(): Int
    abstract fun getTotalSpace(): Int

    fun f(): Int = getTotalSpace()
    fun b(): Int = getEnd()
    fun c(): Int = getStart()
    fun d(): Int = getEndAfterPadding()
}
