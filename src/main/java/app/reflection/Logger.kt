/*
 * Routes all logging to android.util.Log with the tag prefixed, so d("Main", m) logs under
 * "HPP:Main". The many names are aliases by level: log, debug, d, o and lifecycle write debug;
 * info and i write info; warn and w write warn; e writes error.
 */
package app.reflection

import android.content.Context
import android.util.Log
import dagger.hilt.android.EntryPointAccessors

/** The app's log helper: every line goes to logcat under "HPP:" + tag. */
object Logger {
    private const val PREFIX = "HPP:"

    @JvmStatic fun log(tag: String, msg: String) { Log.d(PREFIX + tag, msg) }
    @JvmStatic fun debug(tag: String, msg: String) { Log.d(PREFIX + tag, msg) }
    @JvmStatic fun d(tag: String, msg: String) { Log.d(PREFIX + tag, msg) }
    @JvmStatic fun o(tag: String, msg: String) { Log.d(PREFIX + tag, msg) }
    @JvmStatic fun lifecycle(tag: String, msg: String) { Log.d(PREFIX + tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(PREFIX + tag, msg) }
    @JvmStatic fun i(tag: String, msg: String) { Log.i(PREFIX + tag, msg) }
    @JvmStatic fun warn(tag: String, msg: String) { Log.w(PREFIX + tag, msg) }
    @JvmStatic fun w(tag: String, msg: String) { Log.w(PREFIX + tag, msg) }
    @JvmStatic fun e(tag: String, msg: String) { Log.e(PREFIX + tag, msg) }
    /**
     * Uses the fixed tag "HPP:Error" and passes t, so the stack trace is logged with the message.
     */
    @JvmStatic fun error(msg: String, t: Throwable?) { Log.e(PREFIX + "Error", msg, t) }

    /** The app component seen through [entryPoint], as Hilt's EntryPointAccessors hands it out. */
    @JvmStatic fun <T> entryPoint(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)

    /** "[a, b]": the form that LocalRepository.splitList reads back. */
    @JvmStatic fun join(items: List<*>): String = items.joinToString(", ", "[", "]")
}
