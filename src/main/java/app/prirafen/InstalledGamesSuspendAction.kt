/*
 * Runs one of several suspend blocks, chosen by a kind fixed at construction, with its inputs held
 * in four untyped fields that each branch casts back to the types its constructor stored. Kind 0
 * binds the Samsung account request service, waits on the manager's deferred results, completes
 * the caller's deferred and then unbinds. Kind 1 is a flow body: it counts observers on the
 * tracker's tables, syncs triggers when a table gains its first observer, emits the names of
 * invalidated tables and gives back its counts when collection ends. Any other kind saves a
 * profile for a package and device through the fragment.
 */
package app.prirafen

import android.content.Context
import android.content.Intent
import android.util.Log
import sa.talvetix.SAServiceProxy
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.reflection.BaseDecoder
import app.work2.getCoroutineContext
import y1.TableInvalidationTracker

// Suspend blocks selected by kind: 0 Samsung account request, 1 table change observation,
// 2 game profile mapping save, 3 overlay profile save
class InstalledGamesSuspendAction : suspend (Any?) -> Any? {

    /**
     * Only 0, 1 and 2 have their own branches, and every other value runs the overlay profile
     * save.
     */
    private val kind: Int
    private val target: Any?
    private val first: Any?
    private val second: Any?
    private val extra: Any?

    constructor(
        fragment: InstalledGamesFragment,
        packageName: String,
        deviceId: String?,
        value: Any?,
        kind: Int
    ) {
        this.kind = kind
        target = fragment
        first = packageName
        second = deviceId
        extra = value
    }

    constructor(manager: SamsungAccountManager, result: CompletableDeferred<SamsungAccountData>) {
        kind = 0
        target = manager
        first = null
        second = null
        extra = result
    }

    /**
     * Table ids go in target and the tracker in second, which is the layout branch 1 casts back.
     */
    constructor(tracker: TableInvalidationTracker, tableIds: IntArray, tableNames: Array<String>) {
        kind = 1
        target = tableIds
        first = null
        second = tracker
        extra = tableNames
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = extra as CompletableDeferred<SamsungAccountData>
                val manager = target as SamsungAccountManager
                val connection = manager.connection
                val context = manager.context
                Log.i("HPP:SamsungAccountManager", "bindService:")

                val intent = Intent("com.msc.action.samsungaccount.REQUEST_SERVICE")
                intent.setClassName("com.osp.app.signin", "com.msc.sa.service.RequestService")

                // The bind comes before the awaits below, which suspend until the manager's
                // deferred results are completed.
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)

                val accessToken = manager.ccResult.await()
                // Without a token, only the access token is returned, and the client id and both
                // server URLs stay null.
                if (!manager.withToken) {
                    result.complete(SamsungAccountData(accessToken, null, null, null))
                } else {
                    val apiServer = manager.accessTokenResult.await()
                    val authServer = manager.authServerUrlResult.await()
                    result.complete(SamsungAccountData(accessToken, "YOUR_CLIENT_ID", apiServer, authServer))
                }

                // The result is already completed here, so a failure while releasing is only
                // logged and the caller still gets its data.
                try {
                    Log.i("HPP:SamsungAccountManager", "unbindService: release SamsungAccountManager")
                    val service = manager.accountService
                    if (service != null) {
                        (service as SAServiceProxy).isEnabled(manager.pendingRequestId)
                    }
                    context.unbindService(connection)
                    manager.accountService = null
                    manager.callback = null
                } catch (e: Exception) {
                    val message = "release exception : $e"
                    Log.e("HPP:SamsungAccountManager", message)
                }
                Unit
            }

            1 -> {
                val collector = receiver as FlowCollector<Set<String>>
                val tableIds = target as IntArray
                val tracker = second as TableInvalidationTracker
                val tableNames = extra as Array<String>

                // Per-table observer counts and the needsSync flag are shared state, so they are
                // only changed while holding the tracker's lock.
                val states = tracker.observedTableStates
                val lock = states.lock
                lock.lock()
                var shouldSync = false
                try {
                    for (tableId in tableIds) {
                        // Post-increment compares the old count, so a table going from 0 to 1
                        // observers needs a sync. For ids [3, 5] with counts 0 and 2, only table 3
                        // sets shouldSync.
                        if (states.observerCounts[tableId]++ == 0L) {
                            shouldSync = true
                            states.needsSync = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                if (shouldSync) {
                    // The trigger sync runs after the lock is released, on the database's
                    // coroutine context.
                    withContext(tracker.database.getCoroutineContext(false)) {
                        tracker.syncTriggers()
                    }
                }

                try {
                    var lastEmitted: Set<String>? = null
                    // The table names are matched to tableIds by index, so both arrays must be the
                    // same length and in the same order.
                    tracker.invalidatedTableIds.collect { invalidatedIds ->
                        val changedTables = tableNames
                            .filterIndexed { index, _ -> tableIds[index] in invalidatedIds }
                            .toSet()
                        // The first set is always emitted, even when it is empty. After that, only
                        // non-empty sets are emitted.
                        if (lastEmitted == null || changedTables.isNotEmpty()) {
                            lastEmitted = changedTables
                            collector.emit(changedTables)
                        }
                    }
                } finally {
                    // This runs on cancellation too, so every count taken above is given back.
                    val releasedStates = tracker.observedTableStates
                    val releaseLock = releasedStates.lock
                    releaseLock.lock()
                    try {
                        for (tableId in tableIds) {
                            // A count dropping from 1 to 0 means the table has no observers left,
                            // so triggers need another sync.
                            if (releasedStates.observerCounts[tableId]-- == 1L) {
                                releasedStates.needsSync = true
                            }
                        }
                    } finally {
                        releaseLock.unlock()
                    }
                }
            }

            2 -> {
                val dao = (target as InstalledGamesFragment).gameProfileMappingDao
                val packageName = first as String
                // A null device id falls back to "default_device", as the overlay branch does.
                val deviceId = (second as String?) ?: "default_device"
                val profileId = extra as Int

                BaseDecoder.callWithCoroutine(dao, packageName, deviceId, profileId)
                Unit
            }

            else -> {
                val repository = (target as InstalledGamesFragment).overlayProfileRepository
                val packageName = first as String
                val deviceId = (second as String?) ?: "default_device"
                // extra is the profile name; the game's profile for this pad keeps its slot, else slot 1.
                val profileId = repository.findMatchingProfile(packageName, deviceId)?.profileId ?: 1
                // The device id and the package name are each passed twice.
                repository.saveProfile(profileId, deviceId, deviceId, packageName, packageName, extra as String)
            }
        }
    }
}
