// Stands for kotlin-reflect's LockBasedStorageManager(debugText) with createMemoizedFunction, as
// SharedHolder's NullabilityAnnotationStatesImpl role builds its lookup cache.
package storage

class NullabilityState(private val debugText: String) {
    fun <K, V> createMemoized(compute: (K) -> V): (K) -> V {
        val cache = HashMap<K, V>()
        // Same-key recursion overflows; LockBasedStorageManager detects it instead.
        return { key -> synchronized(cache) { cache.getOrPut(key) { compute(key) } } }
    }

    override fun toString(): String = "NullabilityState@${Integer.toHexString(hashCode())} ($debugText)"
}
