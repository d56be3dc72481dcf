/*
 * Room database class with eleven abstract DAO accessors that Room implements. Its companion holds
 * one lazily built, process-wide instance, together with the migrations and the callback
 * registered on it. Callers reach the database only through getInstance, which builds it once
 * under a lock and hands the same object to every later caller.
 */
package com.samsung.android.game.honeyplayplus.data.db.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.core2.BtDeviceMappingDao
import app.core2.ControllerMappingDao
import app.core2.DatabaseHolder
import app.core2.DeviceMappingDao
import app.core2.GameMappingDao
import app.core2.OverlayDraftDao
import app.core2.OverlayInsertDao
import app.core2.OverlayMappingDao
import app.core2.ProfileMappingDao
import app.core2.RemapGameProfileAssignmentDao
import app.db.dao.GameUsageDao
import app.db.schema.ProfileDatabaseMigration
import app.db.schema.DatabaseCallback

abstract class ControllerMappingDatabase : RoomDatabase() {
    abstract fun macroDao(): DatabaseHolder
    abstract fun triggerDao(): OverlayInsertDao
    abstract fun stickDao(): OverlayMappingDao
    abstract fun deviceDao(): OverlayDraftDao
    abstract fun keyDao(): DeviceMappingDao
    abstract fun axisDao(): BtDeviceMappingDao
    abstract fun bindingDao(): GameMappingDao
    abstract fun zoneDao(): RemapGameProfileAssignmentDao
    abstract fun vibrationDao(): ProfileMappingDao
    abstract fun configDao(): ControllerMappingDao
    abstract fun profileDao(): GameUsageDao

    companion object {
        /**
         * Volatile, so a thread reading outside the lock sees a fully published instance once
         * another thread has assigned it.
         */
        @Volatile private var instance: ControllerMappingDatabase? = null

        /**
         * Room chains migrations by their start and end versions. A version 1 file runs 1→2, 2→3,
         * 3→4 and 4→5, then 5→16 in one step, while a version 15 file runs only 15→16.
         */
        val MIGRATION_1_2: Migration = ProfileDatabaseMigration(1, 2, 1)
        val MIGRATION_2_3: Migration = ProfileDatabaseMigration(2, 3, 2)
        val MIGRATION_3_4: Migration = ProfileDatabaseMigration(3, 4, 3)
        val MIGRATION_4_5: Migration = ProfileDatabaseMigration(4, 5, 4)
        val MIGRATION_5_16: Migration = ProfileDatabaseMigration(5, 16, 5)
        val MIGRATION_15_16: Migration = ProfileDatabaseMigration(15, 16, 0)

        val roomCallback: RoomDatabase.Callback = DatabaseCallback(2, null)

        /** The database file of the app's controller, overlay and game-usage tables. */
        const val DATABASE_NAME = "ControllerMappingDB.db"

        /** The one database of the process, opened on first use with every migration registered. */
        @JvmStatic
        fun getInstance(context: Context): ControllerMappingDatabase =
            instance ?: synchronized(this) {
                // Second null check inside the lock: a thread that waited here reuses the instance
                // the first thread built instead of opening a second database.
                instance ?: Room.databaseBuilder(context.applicationContext, ControllerMappingDatabase::class.java, DATABASE_NAME)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_16, MIGRATION_15_16)
                    .addCallback(roomCallback)
                    .build()
                    .also { instance = it }
            }
    }
}
