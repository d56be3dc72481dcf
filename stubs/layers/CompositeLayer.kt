// Stands for Lottie's CompositionLayer: the progress CallbackTask kind 8 sets.
package layers

class CompositeLayer {
    var progress = 0f
        private set

    /**
     * Only stores the value, where Lottie's layer also passes progress on to its child layers.
     */
    fun setProgress(value: Float) { progress = value }
}
