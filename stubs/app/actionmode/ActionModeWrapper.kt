// Stands for AppCompat's SupportActionModeWrapper (a framework ActionMode over a support one),
// keeping the wrapped mode readable for the callback wrapper's lookup.
package app.actionmode

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper
import app.mode.ActionModeCompat

class ActionModeWrapper(context: Context, @JvmField val mode: ActionModeCompat) : SupportActionModeWrapper(context, mode)
