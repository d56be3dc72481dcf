// Stand for androidx.fragment's DefaultSpecialEffectsController parts DispatchTask kind 3 uses: the
// controller's container (TransitionController) and the animation info it completes (AnimationInfo,
// whose concrete form is StartupTask).
package fragment

import android.view.ViewGroup

class TransitionController(@JvmField val container: ViewGroup)

open class AnimationInfo {
    @JvmField var completed = false
    fun complete() { completed = true }
}

class StartupTask : AnimationInfo()
