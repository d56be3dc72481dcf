/*
 * Holding the Mutex stored in f, calls c1_2.a only while g_3 is IDLE, and unlocks even if the call
 * throws.
 */
package app.gpu

import androidx.lifecycle.c1_2
import kotlinx.coroutines.sync.Mutex

suspend fun c1_2.refreshGpuStateIfIdle() {
        val lock = this.f as Mutex
        lock.lock(null)
        try {
            if (this.g_3 == GpuRefreshState.IDLE) {
                c1_2.a(this)
            }
        } finally {
            lock.unlock(null)
        }
    }
