// Stand for Lottie's LottieTask (ResultTask), its LottieResult (TaskResult), LottieListener
// (ResultListener) and LottieDrawable (AnimatedSceneDrawable): the members CallbackTask kinds 8, 9 use.
package animation

import java.util.concurrent.Semaphore

fun interface ResultListener {
    fun onResult(value: Any?)
}

class TaskResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)

/**
 * Setting result calls no listener here, as Lottie's LottieTask does on a result.
 */
class ResultTask {
    @JvmField var result: TaskResult? = null
    @JvmField val successListeners = LinkedHashSet<ResultListener>()
    @JvmField val failureListeners = LinkedHashSet<ResultListener>()
}

class SceneAnimator {
    @JvmField var progress = 0f
    fun currentProgress(): Float = progress
}

class AnimatedSceneDrawable {
    @JvmField val renderLock = Semaphore(1)
    @JvmField var rootLayer: layers.CompositeLayer? = null
    @JvmField val animator = SceneAnimator()
}
