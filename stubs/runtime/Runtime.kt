// Names app.reflection.BaseDecoder uses: CoroutineHandle is a kotlin Continuation, Visibility is
// kotlinx.coroutines' CoroutineStart (both real); ReflectionError stands for kotlin-reflect's
// KotlinReflectionInternalError.
package runtime

typealias CoroutineHandle = kotlin.coroutines.Continuation<Any?>

typealias Visibility = kotlinx.coroutines.CoroutineStart

class ReflectionError(message: String) : Error(message)
