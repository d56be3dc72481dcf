/*
 * Wraps two ViewUtilsKt statics one to one: each extension passes its receiver as the first
 * argument and returns what the static returns.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

// Kotlin callers use the statics of ViewUtilsKt as extensions.
fun View.setRoundedCorners(context: Context) = ViewUtilsKt.setRoundedCorners(this, context)

fun ViewGroup.setChildrenEnabled(enabled: Boolean) = ViewUtilsKt.setChildrenEnabled(this, enabled)
