package app.overlay

import android.util.Log
import app.core2.ProfileNameQuery
import app.remote.LocalRepository
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope

/**
 * Branches by [kind]:
 * - 0: saves the overlay data of an [OverlayManager] for [slot]; failures are logged
 * - else: runs a [ProfileNameQuery] for [slot] on the database behind a [LocalRepository]
 */
class OverlayDataSaveJob(
    private val source: Any,
    private val slot: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                try {
                    // A wrong source type throws here, and the catch below turns it into a log
                    // entry instead of a failure.
                    val om = source as OverlayManager
                    OverlayManager.commitVelriTo(om, slot, 1)
                } catch (e: Exception) {
                    Log.e("HPP:" + "OverlayManager", "saveOverlayData failed", e)
                }
            }
            else -> {
                // Unlike branch 0, a failed cast or query in this branch is not caught and reaches
                // the caller.
                val repo = source as LocalRepository
                val db = repo.databaseLazy.value
                val database = db.database
                // Not read-only, run inside a transaction
                performSuspending(database, false, true, ProfileNameQuery(slot, 1))
            }
        }
    }
}
