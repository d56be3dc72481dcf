/*
 * Checks the Room database that holds controller overlay profiles, overlay mappings, drafts,
 * game-to-profile assignments and game usage. A helper builds the database with the same
 * migrations and callback as getInstance, so files with chosen names can be opened, rewritten by
 * raw SQL to look older, and reopened to run the migrations. The DAO tests use the shared
 * getInstance database and clear every table first. They insert rows keyed by profile id, device
 * address, package and fold state and check which lookups match each key. The last test sends raw
 * statements and query objects through ContextUtils.execute.
 */
package com.samsung.android.game.honeyplayplus.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.core2.*
import app.entity.OverlayDraftEntity
import app.entity.OverlayMappingEntity
import app.entity.OverlayProfileEntity
import app.usage.GameUsageEntity
import app.work2.ContextUtils
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase.Companion as Db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ControllerMappingDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The builder of getInstance, for a file of the test's choice. */
    private fun open(name: String) = Room.databaseBuilder(context, ControllerMappingDatabase::class.java, name)
        .addMigrations(Db.MIGRATION_1_2, Db.MIGRATION_2_3, Db.MIGRATION_3_4, Db.MIGRATION_4_5, Db.MIGRATION_5_16, Db.MIGRATION_15_16)
        .addCallback(Db.roomCallback).build()

    /**
     * Only profile id, address, package and fold state vary between calls; the name is P followed
     * by the id, so profile 1 reads back as P1.
     */
    private fun profile(id: Int, address: String, pkg: String, fold: String?) =
        OverlayProfileEntity(0, id, "P$id", address, "uuid", pkg, "Game", false, 1L, 1L, fold)

    /**
     * Every mapping belongs to profile 1; only the overlay id, address and trailing fold state
     * vary, and these are the keys the mapping queries filter on.
     */
    private fun mapping(overlayId: String, address: String, fold: String?) = OverlayMappingEntity(
        0, 1, address, "uuid", overlayId, "BUTTON", 0.5f, 0.5f, 10f, 10f, 120, 1f, true, "A", null, null,
        1f, 0f, null, null, null, null, null, null, null, null, null, null, null, null, fold
    )

    @Test
    fun theDatabaseIsCreatedAndOpensAgainWithItsRows() = runBlocking(Dispatchers.IO) {
        // Uses the app's own file name so the same file is reopened after close; the row must be
        // found again by the second build.
        val db = open(ControllerMappingDatabase.DATABASE_NAME)
        db.triggerDao().insertOverlayProfile(profile(1, "AA", "com.game", null))
        db.close()
        val again = open(ControllerMappingDatabase.DATABASE_NAME)
        assertEquals("P1", again.triggerDao().getProfileNameByAddress(1, "AA"))
        again.close()
    }

    @Test
    fun olderDatabasesMigrateToVersion16AndPassValidation() = runBlocking(Dispatchers.IO) {
        // Room opens a file lazily, so writableDatabase forces it to be created at the current
        // version. The raw SQL then makes it look old: OverlayProfile loses its package and fold
        // columns, the draft and assignment tables go, and a GameMapping row is added with padded
        // lower-case address ' aa:bb ' and profile id text '3'.
        open("v15.db").apply { openHelper.writableDatabase }.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("v15.db").path, null, 0).apply {
            listOf(
                "DROP TABLE OverlayDraft", "DROP TABLE RemapGameProfileAssignment", "DROP TABLE OverlayProfile",
                "CREATE TABLE OverlayProfile (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, profileId INTEGER NOT NULL, profileName TEXT NOT NULL, deviceAddress TEXT NOT NULL, deviceUUID TEXT NOT NULL, isActive INTEGER NOT NULL, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL)",
                "CREATE UNIQUE INDEX index_OverlayProfile_profileId_deviceAddress_deviceUUID ON OverlayProfile (profileId, deviceAddress, deviceUUID)",
                "INSERT INTO OverlayProfile (profileId, profileName, deviceAddress, deviceUUID, isActive, createdAt, updatedAt) VALUES (1, 'Old', 'AA', 'u', 0, 1, 1)",
                "INSERT INTO GameMapping (packageName, appName, DeviceAddress, DeviceUUID, ProfileID, ProfileIndex, onoff) VALUES ('com.game', 'Game', ' aa:bb ', 'u', '3', 0, 1)",
            ).forEach(::execSQL)
            // Setting version writes SQLite's user_version, which Room reads on the next open to
            // choose the migrations to run.
            version = 15
            close()
        }
        val db = open("v15.db")
        val old = db.triggerDao().getOverlayProfileWithoutState("AA", 1)!!
        // The old profile gains an empty package name and a null fold state.
        assertEquals(listOf("Old", "", null), listOf(old.profileName, old.packageName, old.foldState))
        // A lookup for AA:BB must find the row stored as ' aa:bb ' and return its text '3' as
        // profile 3.
        assertEquals(3, db.zoneDao().findByPackageAndDevice("com.game", "AA:BB")!!.profileId)
        // Writing a draft shows that the dropped OverlayDraft table exists again after migration.
        db.deviceDao().upsert(OverlayDraftEntity("com.game", 1, "AA", "FOLD", "[]", 2L))
        db.close()

        open("v4.db").apply { openHelper.writableDatabase }.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("v4.db").path, null, 0).apply {
            execSQL("DROP TABLE RemapGameProfileAssignment")
            version = 4
            close()
        }
        val v4 = open("v4.db")
        // A version-4 file without the assignment table must migrate to one that exists and is
        // empty.
        assertEquals(emptyMap<String, Int>(), v4.zoneDao().getAssignmentsForDeviceOnce("AA"))
        v4.close()
    }

    @Test
    fun overlayProfilesAreFoundByStateAddressAndPackageThenRenamedAndDeleted() = runBlocking(Dispatchers.IO) {
        // getInstance returns a database shared across tests, so every table is cleared first.
        val db = ControllerMappingDatabase.getInstance(context).apply { clearAllTables() }
        val dao = db.triggerDao()
        dao.insertOverlayProfile(profile(2, "AA", "com.game", "FOLD"))
        dao.insertOverlayProfile(profile(1, "BB", "com.game", "FOLD"))
        dao.insertOverlayProfile(profile(1, "AA", "com.other", null))
        // Only com.game's two FOLD rows match, and they come back as profile 1 then 2, the reverse
        // of their insertion order.
        assertEquals(listOf(1, 2), dao.findRelatedProfiles("com.game", "FOLD").map { it.profileId })
        assertEquals(listOf("BB", "AA"), dao.findRelatedProfilesWithoutState("com.game").map { it.deviceAddress })
        assertEquals(2, dao.findProfileByPackageAndDevice("com.game", "AA", "FOLD")!!.profileId)
        // The same package and address under UNFOLD finds nothing, so fold state is part of the
        // lookup key.
        assertNull(dao.findProfileByPackageAndDevice("com.game", "AA", "UNFOLD"))
        assertEquals("com.other", dao.findProfileByPackageAndDeviceWithoutState("com.other", "AA")!!.packageName)
        val stored = dao.getOverlayProfile("AA", "FOLD", 2)!!
        // The copy is built from the stored row, so the update hits that row; only the new package
        // is checked.
        dao.updateOverlayProfile(OverlayProfileEntity.copy(stored, stored.profileName, "com.new", "New", 9L, "FOLD"))
        assertEquals("com.new", dao.getOverlayProfile("AA", "FOLD", 2)!!.packageName)
        // Returns the number of rows changed: 1, because only one profile has id 2.
        assertEquals(1, dao.updateJoypad(2, "Renamed", 10L))
        assertEquals("Renamed", dao.getProfileName(2))
        assertEquals(1, dao.getJoypadList("AA", 2, 5).size)
        dao.deleteProfile("AA", 2)
        // Deleting by address AA and id 2 leaves the BB profile with id 1 in place.
        assertEquals(0, dao.getProfileCount("AA", 2))
        assertEquals(1, dao.getProfileCount("BB", 1))
    }

    @Test
    fun overlayMappingsAndDraftsAreWrittenReadAndCleared() = runBlocking(Dispatchers.IO) {
        val db = ControllerMappingDatabase.getInstance(context).apply { clearAllTables() }
        val mappings = db.stickDao()
        mappings.upsert(mapping("b1", "AA", "FOLD"))
        // The same overlay id and address under another fold state become a second row;
        // queryMappings ignores fold state and counts both.
        mappings.upsert(mapping("b1", "AA", "UNFOLD"))
        mappings.upsert(mapping("b2", "BB", null))
        assertEquals(2, mappings.queryMappings(1, "AA").size)
        assertEquals("FOLD", mappings.queryMappingsWithFoldState("AA", "FOLD", 1).single().foldState)
        assertEquals("b2", mappings.findSame(1, "BB", "b2")!!.overlayId)
        // Only AA's mappings for the profile go; BB's remain.
        mappings.deleteAllByProfile(1, "AA")
        assertTrue(mappings.queryMappings(1, "AA").isEmpty())
        assertEquals(1, mappings.queryMappings(1, "BB").size)

        val drafts = db.deviceDao()
        drafts.upsert(OverlayDraftEntity("com.game", 1, "AA", "FOLD", "[]", 1L))
        // Same package, profile, address and fold state as the first draft, so the upsert replaces
        // its payload instead of adding a row.
        drafts.upsert(OverlayDraftEntity("com.game", 1, "AA", "FOLD", "[{}]", 2L))
        assertEquals("[{}]", drafts.findDraftAbsent(1, "AA", "com.game", "FOLD")!!.payloadJson)
        drafts.updateDraftState(1, "AA", "com.game", "FOLD")
        // After the state update, the same lookup no longer returns the draft.
        assertNull(drafts.findDraftAbsent(1, "AA", "com.game", "FOLD"))
    }

    @Test
    fun gameProfileMappingsSwitchTheActiveProfileAndGameUsageIsRead() = runBlocking(Dispatchers.IO) {
        val db = ControllerMappingDatabase.getInstance(context).apply { clearAllTables() }
        // Inserts two rows for com.game on AA, profiles 1 and 2, both marked active. Reads pass
        // true, false and writes pass false, true as the two flags throughout.
        ContextUtils.execute({ c -> listOf(1, 2).forEach { id ->
            c.prepare("INSERT INTO GameProfileMapping (packageName, profileId, deviceAddress, deviceUUID, isActive, createdAt, updatedAt) VALUES ('com.game', ?, 'AA', 'u', 1, 0, 0)")
                .use { it.bindLong(1, id.toLong()); it.step() }
        } }, db, false, true)
        ContextUtils.execute(ProfileQuery(0, "com.game", "AA"), db, false, true)
        // After these two query objects run, the first active row read back is profile 2.
        ContextUtils.execute(OverlayQuery(2, "com.game", "AA"), db, false, true)
        val active = ContextUtils.execute({ c ->
            c.prepare("SELECT profileId FROM GameProfileMapping WHERE isActive = 1").use { it.step(); it.getLong(0) }
        }, db, true, false)
        assertEquals(2L, active)

        val usage = db.profileDao()
        // Inserts through the DAO's insert adapter on the connection that execute hands in, inside
        // the write.
        ContextUtils.execute({ c -> usage.usageInsertAdapter.insert(c, GameUsageEntity("com.game", "Game", true, 3L)) }, db, false, true)
        assertTrue((ContextUtils.execute({ c -> util.text.IdMatcher("com.game", 1).invoke(c) }, db, true, false) as GameUsageEntity).isUsed)
        // No transaction may be left open after all these execute calls.
        assertFalse(db.inTransaction())
    }
}
