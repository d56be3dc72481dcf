// Stands for Lottie's BaseAnimatableValue (package-private in Lottie; c9.b_2 in the obfuscated build):
// an animatable property's keyframes (e), as app.anim.model.KeyframesValueFactory builds its
// animation from them. It is static when it has no keyframe or one static keyframe, as in Lottie.
// The obfuscated build gives kotlin-reflect's AnnotatedImpl the same name: getAnnotations() is that
// role, as app.gamepad.callbacks.ComponentFactory kind 9 reads it; an animatable value has none.
package c9

import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe

abstract class b_2(@JvmField protected val e: List<Keyframe<Any?>>) : AnimatableValue<Any?, Any?> {
    override fun getKeyframes(): List<Keyframe<Any?>> = e

    override fun isStatic(): Boolean = e.isEmpty() || (e.size == 1 && e[0].isStatic)

    open fun getAnnotations(): i_2 = h_2.a
}
