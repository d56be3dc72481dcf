/*
 * Suspending GameUsageDao extensions that run each GameUsage statement through Room's
 * performSuspending on the DAO's database. The read is marked read-only, outside a transaction,
 * and its untyped result is cast to a list of entities. The insert is marked writable and in a
 * transaction.
 */
@file:JvmName("GameUsageQueries")

package app.db.dao

import androidx.room.util.performSuspending
import app.functional.ActionFunction
import app.usage.GameUsageEntity

// The GameUsage reads and writes of the installed-games screen, run on the DAO's database.

/** Every GameUsage row, ordered by appName. */
@Suppress("UNCHECKED_CAST")
suspend fun GameUsageDao.getAllUsages(): List<GameUsageEntity> =
    performSuspending(database, true, false, ActionFunction(4)) as List<GameUsageEntity>

/** Inserts the row, or replaces the row of the same package. */
suspend fun GameUsageDao.insertUsage(usage: GameUsageEntity) {
    // The insert adapter gets the connection Room hands to the block, so the write happens inside
    // the transaction opened here.
    performSuspending(database, false, true) { connection -> usageInsertAdapter.insert(connection, usage) }
}
