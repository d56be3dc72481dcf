// Stands for Lottie's LottieFrameInfo (shape.path.t_2 of the obfuscated build: start/end frame a/b,
// start/end value f/g, linear/interpolated keyframe progress c/d, overall progress e), as the
// LottieValueCallback role of app.work.ConfigHelper fills it.
package shape.path

class t_2(kind: Int) {
    @JvmField var a = 0f
    @JvmField var b = 0f
    @JvmField var c = 0f
    @JvmField var d = 0f
    @JvmField var e = 0f
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
