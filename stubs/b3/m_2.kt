// Stands for three library helpers that share the obfuscated name b3.m_2, as androidx.lifecycle.c1_2
// uses them: appcompat's tint typed array (k() obtains it, c the TypedArray, d() a colour list, o()
// recycles), the lifecycle view-model provider (store, factory, extras; h() gets a model by key) and
// kotlin-reflect's type resolver (holder, resolver). b3.i_2 stands for WorkManager's task executor.
package b3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

class m_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null

    constructor(first: Any?, second: Any?) {
        a = first
        b = second
    }

    constructor(store: Any?, factory: Any?, extras: Any?) {
        a = store
        b = factory
        c = extras
    }

    /**
     * This skips TintTypedArray's lookup of a referenced colour through AppCompatResources.
     */
    fun d(index: Int): ColorStateList? = (c as android.content.res.TypedArray).getColorStateList(index)

    fun o() = (c as android.content.res.TypedArray).recycle()

    /** Returns the store's model under [key], made by the factory when the store has none. */
    fun h(key: String, modelClass: s8.c_2): Any? {
        @Suppress("UNCHECKED_CAST")
        val models = (a as androidx.lifecycle.g1_2).models
        // Any model already stored under the key is kept, whereas ViewModelProvider replaces a
        // stored model of another class.
        return models.getOrPut(key) { (b as androidx.lifecycle.e1_2).create(modelClass, c as h1.b_2) }
    }

    /** Returns the real store's model of [modelClass] under [key], made by the real factory when it has none. */
    fun <T : androidx.lifecycle.ViewModel> h(key: String, modelClass: kotlin.reflect.KClass<T>): T =
        androidx.lifecycle.ViewModelProvider(
            a as androidx.lifecycle.ViewModelStore, b as androidx.lifecycle.ViewModelProvider.Factory,
            c as androidx.lifecycle.viewmodel.CreationExtras,
        ).get(key, modelClass.java)

    companion object {
        @JvmStatic
        fun k(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): m_2 =
            m_2(context, null, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
    }
}

interface i_2
