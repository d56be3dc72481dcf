// Stands for Lottie's network FileExtension (JSON, ZIP) under the name the fused
// app.delegate.KindDispatcher's network-fetch role uses for it.
package app.delegate

enum class GameOverlayManager(@JvmField val extension: String) {
    JSON(".json"), ZIP(".zip");

    fun tempExtension(): String = ".temp$extension"
}
