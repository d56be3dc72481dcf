// Stands for the lifecycle library's SavedStateHandleSupport (v0_2.g: the owner's
// SavedStateHandlesVM, made on first use), as app.gamepad.callbacks.ComponentFactory kind 3 gets it.
package androidx.lifecycle

object v0_2 {
    class SavedStateHandlesVM : ViewModel() {
        @JvmField val handles = LinkedHashMap<String, SavedStateHandle>()
    }

    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
    }

    @JvmStatic
    fun g(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        ViewModelProvider(owner, factory)["androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java]
}
