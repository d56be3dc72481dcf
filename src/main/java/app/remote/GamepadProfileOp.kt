/*
 * Runs one remote gamepad-profile operation for a single profileId, chosen by the integer variant
 * fixed at construction, through the repository's remoteService. Variants 0 and 1 return a string
 * lookup directly. Variant 2 and any other value prepare WindowUtils with the service context,
 * launch a GamepadProfileCall on a fresh IO-dispatcher scope, and suspend until that job
 * completes. Each branch logs under the same tag.
 */
package app.remote

import android.util.Log
import util.WindowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GamepadProfileOp(
    private val variant: Int,
    private val repository: RemoteRepository,
    private val profileId: Int,
) {

    suspend fun run(): Any? = when (variant) {
        0 -> {
            val ret = repository.remoteService.getStringSetting(profileId)
            Log.i("HPP:RemoteRepository", "getGamePadProfile: " + ret)
            ret
        }
        1 -> {
            val ret = repository.remoteService.getStringValue(profileId)
            Log.i("HPP:RemoteRepository", "getGamepadToTouchProfile: id=$profileId, ret=$ret")
            ret
        }
        2 -> {
            val service = repository.remoteService
            // prepare runs on the caller's coroutine before the IO job is launched, so it has
            // finished before GamepadProfileCall starts.
            WindowUtils.prepare(service.context)
            // Removal runs on the IO dispatcher; the caller waits for it to finish
            val ret = CoroutineScope(Dispatchers.IO)
                .launch(block = GamepadProfileCall(service, profileId, null, 2) as suspend CoroutineScope.() -> Unit)
                .join()
            Log.i("HPP:RemoteRepository", "removeGamePadProfile: " + ret)
            ret
        }
        else -> {
            val service = repository.remoteService
            WindowUtils.prepare(service.context)
            CoroutineScope(Dispatchers.IO)
                .launch(block = GamepadProfileCall(service, profileId, null, 3) as suspend CoroutineScope.() -> Unit)
                .join()
            Log.i("HPP:RemoteRepository", "removeGamepadToTouchProfile: id=" + profileId)
            Unit
        }
    }
}
