// Stands for FontsContractCompat.CallbackWithHandler's failure delivery (a posted Runnable), as the
// fused app.core2.LockingCallback posts it with the request's status. The requester (app.text
// FontCallback) has no failure member, so it keeps its typeface; the status is logged.
package app.core

import android.util.Log
import app.text.FontCallback

class CountTask(private val status: Int, private val kind: Int, private val target: FontCallback) : Runnable {
    override fun run() {
        Log.w("FontsContractCompat", "Font request for $target failed with status $status")
    }
}
