// Stands for androidx.emoji2's EmojiCompat as the obfuscated build names it (a1.k_2: get a, init lock
// a, init callbacks b, getLoadState b), as the AppCompatEmojiEditTextHelper role of
// app.work.ConfigHelper reads it; its private fields are not reachable on the real class.
package a1

import java.util.concurrent.locks.ReentrantReadWriteLock

class k_2 private constructor() {
    @JvmField val a = ReentrantReadWriteLock()
    @JvmField val b: MutableSet<Any> = LinkedHashSet()

    /** LOAD_STATE_DEFAULT (3): no metadata loader has been started. */
    @Volatile private var loadState = 3

    fun b(): Int {
        a.readLock().lock()
        try {
            return loadState
        } finally {
            a.readLock().unlock()
        }
    }

    companion object {
        private val instance = k_2()

        /**
         * a() always returns the instance; EmojiCompat.get throws before init.
         */
        @JvmStatic
        fun a(): k_2 = instance
    }
}
