// Stand for kotlin-reflect's ErrorUtils.createErrorType and ErrorTypeKind, as
// app.gamepad.profile.DeferredValueProvider kind 11 makes the error type of an erased bound.
package app.typeerrors

enum class ErrorKind(@JvmField val debugMessage: String) {
    CANNOT_COMPUTE_ERASED_BOUND("Cannot compute erased upper bound of a type parameter `%s`"),
}

class ErrorType(@JvmField val kind: ErrorKind, @JvmField val debugMessage: String)

object ErrorFactory {
    @JvmStatic
    fun create(kind: ErrorKind, vararg arguments: String): ErrorType =
        ErrorType(kind, String.format(kind.debugMessage, *arguments))
}
