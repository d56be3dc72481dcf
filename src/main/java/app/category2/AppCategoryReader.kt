/*
 * Looks up a public method named getAppCategoryInfos taking a String on the runtime class of the
 * context's package manager, once, at construction, and keeps it, or null if it is absent.
 * getCategoryInfos then calls that method for a package name and returns its result as a map of
 * strings to string arrays, or null when the method was never found or the call fails.
 */
package app.category2

import android.content.Context
import android.os.Build
import android.util.Log
import java.lang.reflect.Method

class AppCategoryReader(val context: Context) {

    val categoryInfosMethod: Method?

    init {
        categoryInfosMethod = try {
            // getMethod searches the actual implementation class, not PackageManager itself, and
            // finds only public methods, including inherited ones.
            val method = context.packageManager.javaClass.getMethod(
                "getAppCategoryInfos",
                String::class.java
            )
            // Success is logged only on eng or userdebug builds.
            if (Build.TYPE.let { it != null && (it == "eng" || it == "userdebug") })
                Log.d(TAG, "ctor. succeeded to get reflected methods")
            method
        } catch (e: NoSuchMethodException) {
            // Leaving the field null makes every later getCategoryInfos call return null early.
            Log.e(TAG, "ctor. failed to get reflected methods.", e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getCategoryInfos(packageName: String?): Map<String, Array<String>>? {
        val method = categoryInfosMethod
        if (method == null) {
            Log.w(
                TAG,
                "getAppCategoryInfos(). pm or method is null"
            )
            return null
        }
        try {
            // A null result fails the non-null cast and is caught below, so it also ends as null.
            return method.invoke(context.packageManager, packageName) as Map<String, Array<String>>
        } catch (e: SecurityException) {
            Log.w(
                TAG,
                "getAppCategoryInfos(). SecurityException - insufficient permission to access system API"
            )
        } catch (e: Exception) {
            // Any other failure is logged with its stack trace and yields null.
            Log.e(
                TAG,
                "getAppCategoryInfos(). Exception occurred.",
                e
            )
        }
        return null
    }

    companion object {
        private const val TAG = "HPP:" + "SePackageManager"
    }
}
