/*
 * Runs one of five repository-level gamepad queries, picked by variant, either through run or as a
 * suspend function value invoked with a CoroutineScope. Variants 0 and 2 read from remoteService,
 * and 1 requests global data through the listener. Variant 3 launches a GamepadProfileBulkCall on
 * a new IO scope and waits for it. Any other variant publishes a permission check.
 */
package app.remote

import android.util.Log
import androidx.core.content.ContextCompat
import util.WindowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GamepadQueryOp(
    private val variant: Int,
    private val repository: RemoteRepository,
) : suspend (CoroutineScope) -> Unit {

    /** The form a Java caller launches on a scope: repository, completion, variant. */
    constructor(repository: RemoteRepository, completion: Any?, variant: Int) : this(variant, repository)

    /**
     * Calls run and drops its return value, so when launched as a block only logging and side
     * calls take effect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run(): Any? =
        when (variant) {
            0 -> {
                val ret = repository.remoteService.getIntArraySetting()
                Log.i("HPP:RemoteRepository", "getGamepadProfileIds: " + ret)
                ret
            }
            1 -> repository.listener.request("get_global_data", "")
            2 -> {
                val ret = repository.remoteService.getStringValueDefault()
                Log.i("HPP:RemoteRepository", "getSupportButtonNStickForToTouch: " + ret)
                ret
            }
            3 -> {
                val service = repository.remoteService
                WindowUtils.prepare(service.context)
                // Removal runs on the IO dispatcher; the caller waits for it to finish
                val ret = CoroutineScope(Dispatchers.IO)
                    .launch(block = GamepadProfileBulkCall(service, null, 3) as suspend CoroutineScope.() -> Unit)
                    .join()
                Log.i("HPP:RemoteRepository", "removeGamePadAllProfiles: " + ret)
                ret
            }
            else -> {
                // Emits true only when checkSelfPermission returns 0, which is
                // PackageManager.PERMISSION_GRANTED, for BLUETOOTH_CONNECT; any other result emits
                // false.
                repository.permissionGranted.emit(
                    ContextCompat.checkSelfPermission(
                        repository.contextHolder.context,
                        "android.permission.BLUETOOTH_CONNECT"
                    ) == 0
                )
                Unit
            }
        }
}
