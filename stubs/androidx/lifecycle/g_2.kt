// Stands for the posted runnable that applies a button-group margin queue, then runs the follow-up
// action (CallbackTask kind 10 builds it as g_2(queue, 8, action)).
package androidx.lifecycle

import app.core2.ViewQueue

class g_2(@JvmField val queue: ViewQueue, @JvmField val kind: Int, @JvmField val then: Runnable) : Runnable {
    override fun run() {
        queue.entries.forEach { it.apply() }
        then.run()
    }
}
