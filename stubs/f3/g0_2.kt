// Stands for the value object (f3.g0_2 of the obfuscated build) that Lottie's LottieValueCallback role
// of app.work.ConfigHelper holds and hands back for every frame.
package f3

open class g0_2
