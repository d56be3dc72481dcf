package com.samsung.android.game.honeyplayplus.data.db.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.core2.BindingDao
import app.core2.ConfigDao
import app.core2.DatabaseHolder
import app.core2.LockingCallback
import app.core2.OverlayDraftDao
import app.core2.OverlayInsertDao
import app.core2.OverlayMappingDao
import app.core2.ProfileMappingDao
import app.core2.RemapGameProfileAssignmentDao
import app.core2.SharedHolder
import app.db.dao.GameUsageDao
import app.db.schema.ProfileDatabaseMigration
import shape.path.SizeConverter

abstract class ControllerMappingDatabase : RoomDatabase() {
    abstract fun macroDao(): DatabaseHolder
    abstract fun triggerDao(): OverlayInsertDao
    abstract fun stickDao(): OverlayMappingDao
    abstract fun deviceDao(): OverlayDraftDao
    abstract fun keyDao(): SharedHolder
    abstract fun axisDao(): LockingCallback
    abstract fun bindingDao(): BindingDao
    abstract fun zoneDao(): RemapGameProfileAssignmentDao
    abstract fun vibrationDao(): ProfileMappingDao
    abstract fun configDao(): ConfigDao
    abstract fun profileDao(): GameUsageDao

    companion object {
        @Volatile private var instance: ControllerMappingDatabase? = null

        /**
         * Room chains registered migrations from the stored version to the target. A database at 5
         * goes straight to 16, and one at 15 takes MIGRATION_15_16. The first two arguments are
         * the start and end versions.
         */
        val MIGRATION_1_2: Migration = ProfileDatabaseMigration(1, 2, 1)
        val MIGRATION_2_3: Migration = ProfileDatabaseMigration(2, 3, 2)
        val MIGRATION_3_4: Migration = ProfileDatabaseMigration(3, 4, 3)
        val MIGRATION_4_5: Migration = ProfileDatabaseMigration(4, 5, 4)
        val MIGRATION_5_16: Migration = ProfileDatabaseMigration(5, 16, 5)
        val MIGRATION_15_16: Migration = ProfileDatabaseMigration(15, 16, 0)

        val roomCallback: RoomDatabase.Callback = SizeConverter(2)
    }
}
