// Stands for two library classes the fused app.core2.LockingCallback uses under this one name:
// AppCompat's SupportActionModeWrapper.CallbackWrapper (the wrapped framework callback, its
// context, the menu wrappers by framework menu and one wrapper per support action mode) and
// kotlin-reflect's annotation visitor of one member (its maker and the member's signature).
package app.actionmode

import android.content.Context
import android.view.ActionMode
import androidx.collection.SimpleArrayMap
import app.metadata.PropertyMetadata
import app.mode.ActionModeCompat

class ProfileItemViews private constructor(
    @JvmField val callback: ActionMode.Callback?,
    @JvmField val context: Context?,
    @JvmField val owner: Any?,
    @JvmField val signature: PropertyMetadata?,
) {
    constructor(callback: ActionMode.Callback, context: Context) : this(callback, context, null, null)

    constructor(owner: Any, signature: PropertyMetadata) : this(null, null, owner, signature)

    @JvmField val menuMap = SimpleArrayMap<Any?, Any?>()
    private val modes = ArrayList<ActionModeWrapper>()

    fun wrapActionMode(mode: ActionModeCompat): ActionModeWrapper {
        modes.firstOrNull { it.mode === mode }?.let { return it }
        return ActionModeWrapper(context!!, mode).also { modes.add(it) }
    }
}
