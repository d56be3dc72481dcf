/*
 * Gives the DAO holder classes their query methods as suspend extension functions, each handing
 * one block to Room's performSuspending on the holder's database. Reads pass isReadOnly true
 * without a transaction; writes pass false with inTransaction true, so a failing write is rolled
 * back. Most methods delegate to task objects of this package picked by a trailing number and cast
 * the Any result to the declared type. A few prepare their SQL inline, bind parameters by 1-based
 * position, step through the rows and map columns by name. The JvmName lets Java call them as
 * static DaoQueries methods with the DAO as first argument.
 */
@file:JvmName("DaoQueries")

package app.core2

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.entity.OverlayDraftEntity
import app.entity.OverlayMappingEntity
import app.entity.OverlayProfileEntity
import app.entity.ProfileMappingEntity
import app.entity.RemapGameProfileAssignmentEntity

// The DAO methods the repositories call, each running one query lambda of this package on the
// holder's database (reads without a transaction, writes inside one).

// OverlayProfile (triggerDao)

suspend fun OverlayInsertDao.getOverlayProfile(deviceAddress: String, foldState: String, profileId: Int): OverlayProfileEntity? =
    performSuspending(database, true, false, OverlayQuery(deviceAddress, foldState, profileId, 3)) as OverlayProfileEntity?

suspend fun OverlayInsertDao.getOverlayProfileWithoutState(deviceAddress: String, profileId: Int): OverlayProfileEntity? =
    performSuspending(database, true, false, OverlayQuery2(deviceAddress, profileId, 5)) as OverlayProfileEntity?

suspend fun OverlayInsertDao.insertOverlayProfile(profile: OverlayProfileEntity) {
    // insertOverlayProfile and updateOverlayProfile build the same task type on this DAO and the
    // profile, differing only in the last number.
    performSuspending(database, false, true, OverlayWriteTask(this, profile, 1))
}

suspend fun OverlayInsertDao.updateOverlayProfile(profile: OverlayProfileEntity) {
    performSuspending(database, false, true, OverlayWriteTask(this, profile, 0))
}

suspend fun OverlayInsertDao.deleteProfile(deviceAddress: String, profileId: Int) {
    // Deletion reuses the task type that the id-and-address reads use, with its own number, and
    // runs it as a write in a transaction.
    performSuspending(database, false, true, OverlayQuery2(deviceAddress, profileId, 3))
}

/**
 * The task returns Any, so this cast to a list is unchecked; a wrong element type would only show
 * when an element is used.
 */
@Suppress("UNCHECKED_CAST")
suspend fun OverlayInsertDao.findRelatedProfiles(packageName: String, foldState: String): List<OverlayProfileEntity> =
    performSuspending(database, true, false, ProfileQuery(2, packageName, foldState)) as List<OverlayProfileEntity>

/**
 * packageName is bound as parameter 1 and rows come back in profileId order, e.g. ids 3, 1, 2 give
 * [1, 2, 3]. No match gives an empty list, and use closes the statement even if mapping throws.
 */
suspend fun OverlayInsertDao.findRelatedProfilesWithoutState(packageName: String): List<OverlayProfileEntity> =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM OverlayProfile WHERE packageName = ? ORDER BY profileId ASC").use { stmt ->
            stmt.bindText(1, packageName)
            // step() returns true for each row and false after the last, so the loop reads every
            // row once.
            buildList { while (stmt.step()) add(readOverlayProfile(stmt)) }
        }
    }

/**
 * All three columns must match. LIMIT 1 without ORDER BY means SQLite picks which row comes back
 * when several match, and no match gives null.
 */
suspend fun OverlayInsertDao.findProfileByPackageAndDevice(packageName: String, deviceAddress: String, foldState: String): OverlayProfileEntity? =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM OverlayProfile WHERE packageName = ? AND deviceAddress = ? AND foldState = ? LIMIT 1").use { stmt ->
            stmt.bindText(1, packageName)
            // Bind indexes follow the order of the ? marks in the SQL; swapping deviceAddress and
            // foldState here would match the wrong rows or none.
            stmt.bindText(2, deviceAddress)
            stmt.bindText(3, foldState)
            if (stmt.step()) readOverlayProfile(stmt) else null
        }
    }

/**
 * Same lookup without foldState, through the shared ProfileQuery task with its own number and the
 * two strings in this order.
 */
suspend fun OverlayInsertDao.findProfileByPackageAndDeviceWithoutState(packageName: String, deviceAddress: String): OverlayProfileEntity? =
    performSuspending(database, true, false, ProfileQuery(1, packageName, deviceAddress)) as OverlayProfileEntity?

@Suppress("UNCHECKED_CAST")
suspend fun OverlayInsertDao.getJoypadList(deviceAddress: String, profileId: Int, limit: Int): List<OverlayProfileEntity> =
    performSuspending(database, true, false, RecentProfilesQuery(deviceAddress, profileId, limit)) as List<OverlayProfileEntity>

/**
 * The nullable cast lets the task's result be null, and the caller gets that null.
 */
suspend fun OverlayInsertDao.getProfileName(profileId: Int): String? =
    performSuspending(database, true, false, ProfileNameQuery(profileId, 0)) as String?

suspend fun OverlayInsertDao.getProfileNameByAddress(profileId: Int, deviceAddress: String): String? =
    performSuspending(database, true, false, OverlayQuery2(deviceAddress, profileId, 2)) as String?

suspend fun OverlayInsertDao.getProfileCount(deviceAddress: String, profileId: Int): Int =
    performSuspending(database, true, false, OverlayQuery2(deviceAddress, profileId, 4)) as Int

suspend fun OverlayInsertDao.updateJoypad(profileId: Int, profileName: String, updatedAt: Long): Int =
    performSuspending(database, false, true, ProfileRenameUpdate(profileId, profileName, updatedAt)) as Int

/**
 * Maps the current row of a SELECT * on OverlayProfile by column name, so it does not depend on
 * column order; getColumnIndexOrThrow throws when a column is missing from the result.
 */
private fun readOverlayProfile(stmt: SQLiteStatement): OverlayProfileEntity {
    // Text columns turn SQL NULL into Kotlin null, checked before getText is called.
    fun text(name: String) = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
    // Integer columns are read as Long; id and profileId are narrowed with toInt, and isActive is
    // true for any non-zero value, e.g. 1 gives true and 0 gives false.
    fun long(name: String) = stmt.getLong(getColumnIndexOrThrow(stmt, name))
    // Arguments must stay in the entity constructor's order, which differs from lookup order only
    // by name, e.g. deviceUUID comes fifth.
    return OverlayProfileEntity(
        long("id").toInt(), long("profileId").toInt(), text("profileName"), text("deviceAddress"), text("deviceUUID"),
        text("packageName"), text("appName"), long("isActive") != 0L, long("createdAt"), long("updatedAt"), text("foldState")
    )
}

// OverlayMapping (stickDao)

suspend fun OverlayMappingDao.findSame(profileId: Int, deviceAddress: String, overlayId: String): OverlayMappingEntity? =
    performSuspending(database, true, false, OverlayQuery(deviceAddress, overlayId, profileId, 2)) as OverlayMappingEntity?

suspend fun OverlayMappingDao.upsert(mapping: OverlayMappingEntity) {
    // The write goes through this DAO's insertAdapter on the connection of the write transaction.
    performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, mapping) }
}

suspend fun OverlayMappingDao.deleteAllByProfile(profileId: Int, deviceAddress: String) {
    // Removes mappings by profile and address through the shared id-and-address task, run as a
    // write.
    performSuspending(database, false, true, OverlayQuery2(deviceAddress, profileId, 1))
}

/**
 * Same delete with its arguments in the other order: deviceAddress comes first here, profileId
 * first in deleteAllByProfile.
 */
suspend fun OverlayMappingDao.deleteMappings(deviceAddress: String, profileId: Int) = deleteAllByProfile(profileId, deviceAddress)

@Suppress("UNCHECKED_CAST")
suspend fun OverlayMappingDao.queryMappings(profileId: Int, deviceAddress: String): List<OverlayMappingEntity> =
    performSuspending(database, true, false, OverlayQuery2(deviceAddress, profileId, 0)) as List<OverlayMappingEntity>

/**
 * Unlike queryMappings this one also filters on foldState, passed as OverlayQuery's second
 * argument.
 */
@Suppress("UNCHECKED_CAST")
suspend fun OverlayMappingDao.queryMappingsWithFoldState(deviceAddress: String, foldState: String, profileId: Int): List<OverlayMappingEntity> =
    performSuspending(database, true, false, OverlayQuery(deviceAddress, foldState, profileId, 1)) as List<OverlayMappingEntity>

// OverlayDraft (deviceDao)

suspend fun OverlayDraftDao.findDraftAbsent(profileId: Int, deviceAddress: String, packageName: String, foldState: String?): OverlayDraftEntity? =
    performSuspending(database, true, false, OverlayDraftQuery(profileId, 0, packageName, deviceAddress, foldState)) as OverlayDraftEntity?

/** The draft of this key has been committed: its row is removed. */
suspend fun OverlayDraftDao.updateDraftState(profileId: Int, deviceAddress: String, packageName: String, foldState: String) {
    // Runs as a write in a transaction; foldState is non-null here, while findDraftAbsent accepts
    // null.
    performSuspending(database, false, true, OverlayDraftQuery(profileId, 1, packageName, deviceAddress, foldState))
}

suspend fun OverlayDraftDao.upsert(draft: OverlayDraftEntity) {
    // Draft writes go through this DAO's insertAdapter inside the write transaction.
    performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, draft) }
}

// RemapGameProfileAssignment (zoneDao)

suspend fun RemapGameProfileAssignmentDao.findByPackageAndDevice(packageName: String, deviceAddress: String): RemapGameProfileAssignmentEntity? =
    performSuspending(database, true, false, ProfileQuery(4, packageName, deviceAddress)) as RemapGameProfileAssignmentEntity?

suspend fun RemapGameProfileAssignmentDao.upsert(assignment: RemapGameProfileAssignmentEntity) {
    // EntityUpsertAdapter tries the insert first and, when it fails on a unique constraint, runs
    // the update by id instead.
    performSuspending(database, false, true) { connection -> upsertAdapter.upsert(connection, assignment) }
}

/** Package name to profile id of every assignment of one pad. */
suspend fun RemapGameProfileAssignmentDao.getAssignmentsForDeviceOnce(deviceAddress: String): Map<String, Int> =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT packageName, profileId FROM RemapGameProfileAssignment WHERE deviceAddress = ?").use { stmt ->
            stmt.bindText(1, deviceAddress)
            // Columns are read by positions 0 and 1, as in the SELECT list. put overwrites, so if
            // two rows share a packageName the later one wins, e.g. (game, 1) then (game, 2) give
            // {game=2}. No rows give an empty map.
            buildMap { while (stmt.step()) put(stmt.getText(0), stmt.getLong(1).toInt()) }
        }
    }

// ProfileMapping (vibrationDao)

suspend fun ProfileMappingDao.findBySimpleName(profileName: String): ProfileMappingEntity? = findProfileMapping("ProfileName", profileName)

/**
 * Both lookups share findProfileMapping and differ only in the column searched.
 */
suspend fun ProfileMappingDao.findByPackage(packageName: String): ProfileMappingEntity? = findProfileMapping("GamePackageName", packageName)

/**
 * column is spliced into the SQL text inside backquotes while value is bound as a parameter; only
 * the two fixed names above are passed.
 */
private suspend fun ProfileMappingDao.findProfileMapping(column: String, value: String): ProfileMappingEntity? =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM ProfileMapping WHERE `$column` = ? LIMIT 1").use { stmt ->
            stmt.bindText(1, value)
            // With no row, return@use leaves the use block with null, which performSuspending
            // returns, and the statement is still closed.
            if (!stmt.step()) return@use null
            // Indexes are looked up by name for each column, and a missing column throws.
            fun index(name: String) = getColumnIndexOrThrow(stmt, name)
            // The ID columns are narrowed from Long to Int, and the names keep the table's own
            // capitalisation, e.g. id next to ProfileID.
            ProfileMappingEntity(
                stmt.getLong(index("id")).toInt(), stmt.getText(index("ProfileName")), stmt.getLong(index("ProfileID")).toInt(),
                stmt.getText(index("GamePackageName")), stmt.getText(index("DeviceAddress")), stmt.getText(index("DeviceUUID"))
            )
        }
    }
