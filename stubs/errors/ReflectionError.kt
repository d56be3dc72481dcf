// Stands for kotlin-reflect's KotlinReflectionInternalError as the fused app.delegate.KindDispatcher throws it.
package errors

class ReflectionError(message: String) : Error(message)
