// Stands for androidx.core's ContextCompat.getSystemService(Context, Class).
package services

import android.content.Context

object ServiceLookup {
    @JvmStatic
    fun <T> getService(context: Context, type: Class<T>): T = context.getSystemService(type)
}
