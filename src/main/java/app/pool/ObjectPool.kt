/*
 * Keeps reusable instances in a fixed-capacity last-in, first-out stack backed by an array whose
 * first size slots are filled. pop takes from the top and clears that slot. push silently drops an
 * instance when full. release also stores an instance, but throws if that exact object is already
 * pooled and reports whether it was kept.
 */
package app.pool

/**
 * A simple object pool.
 * @param maxSize Must be > 0
 */
class ObjectPool<T : Any>(maxSize: Int) {
    /**
     * Stays between 0 and elements.size.
     */
    var size = 0
    val elements: Array<Any?>

    /**
     * Defaults to a capacity of 256.
     */
    constructor() : this(256)

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls<Any>(maxSize)
    }

    @Suppress("UNCHECKED_CAST")
    fun pop() : T? {
        val sz = size
        if (sz > 0) {
            val i = sz - 1
            val res = elements[i] as T
            // Clearing the slot stops the pool from holding a reference to an instance it has
            // handed out.
            elements[i] = null
            size--
            return res
        }
        return null
    }

    fun push(instance: T) {
        val sz = size
        // When full, the instance is dropped without any signal.
        if (sz < elements.size) {
            elements[sz] = instance
            size++
        }
    }

    fun release(instance: Any) : Boolean {
        // Compares by identity against the occupied slots only, so the cost grows with size.
        if (size.let {
                for (i in 0 until it)
                    if (elements[i] === instance)
                        return@let true
                false
            }) {
            throw IllegalStateException("Already in the pool!")
        }

        val sz = size
        if (sz < elements.size) {
            elements[sz] = instance
            size++
            return true
        }

        // The pool is full and the instance was not stored.
        return false
    }
}
