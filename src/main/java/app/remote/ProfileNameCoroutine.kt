package app.remote

import android.util.Log
import util.WindowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ProfileNameCoroutine (
    private val mode: Int,
    private val repository: RemoteRepository,
    private val id: Int,
    private val name: String
) {

    /**
     * Dispatches on mode: 0 and 1 each pick their own path, and any other value, negatives
     * included, falls through to the two-step update.
     */
    suspend fun run() {
        when (mode) {
            0 -> setGamePadProfileNameSync()
            1 -> setGamepadToTouchProfileName()
            else -> updateDeviceToGamepadToTouchProfile()
        }
    }

    private suspend fun setGamePadProfileNameSync() {
        val w = repository.remoteService
        WindowUtils.prepare(repository.remoteService.context)
        // The call object is cast to a suspend lambda and started in a fresh Default-dispatcher
        // scope; await suspends this coroutine until it finishes, so the log below runs only after
        // completion.
        CoroutineScope(Dispatchers.Default).async(block = GamepadProfileNameCall(w, id, name, null, 0) as suspend CoroutineScope.() -> Any?).await()
        Log.i("HPP:" + "RemoteRepository",
            "setGamePadProfileNameSync: ${Unit}")
    }

    private suspend fun setGamepadToTouchProfileName() {
        // Unlike the other two paths, this one calls the service directly, with no
        // WindowUtils.prepare and no separate scope, and logs the returned value.
        val res = repository.remoteService.setNamedFlag(id, name)
        Log.i("HPP:" + "RemoteRepository",
            "setGamepadToTouchProfileName: id=$id, name=$name, ret=$res")
    }

    private suspend fun updateDeviceToGamepadToTouchProfile() {
        val w = repository.remoteService
        WindowUtils.prepare(repository.remoteService.context)
        // The bulk call is awaited before the name call starts, and prepare runs again before each
        // one, so the two calls never overlap.
        CoroutineScope(Dispatchers.Default).async(block = GamepadProfileBulkCall(w, null, 2) as suspend CoroutineScope.() -> Any?).await()
        WindowUtils.prepare(repository.remoteService.context)
        CoroutineScope(Dispatchers.Default).async(block = GamepadProfileNameCall(w, name, id, null) as suspend CoroutineScope.() -> Any?).await()
        Log.i("HPP:" + "RemoteRepository",
            "updateDeviceToGamepadToTouchProfile: btDevice=$name, id=$id (exclusive bind)")
    }
}
