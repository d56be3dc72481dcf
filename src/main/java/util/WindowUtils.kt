/*
 * Looks up the input system service through the application context and throws
 * IllegalStateException when the lookup returns null.
 */
package util

import android.content.Context

/**
 * The input system service, the target of the remap calls made by reflection. Its hidden remap
 * methods are looked up on the class of the object the service lookup returns.
 */
object WindowUtils {
    @JvmStatic
    fun getInputManager(context: Context): Any =
        checkNotNull(context.applicationContext.getSystemService(Context.INPUT_SERVICE))

    /** Resolves the input service before a call is dispatched, on the caller's thread. */
    @JvmStatic
    fun prepare(context: Context) {
        // The result is dropped; the call only forces the lookup and its null check.
        getInputManager(context)
    }
}
