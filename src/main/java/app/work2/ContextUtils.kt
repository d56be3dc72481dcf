package app.work2

import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.performBlocking
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * Superclass of the gamepad intents and holder of static helpers that several areas share. The
 * data members run a statement block on a Room database or on an open connection.
 */
abstract class ContextUtils {
    companion object {
        /** Runs [block] on a connection of [db], blocking; the result of the block is returned. */
        @JvmStatic
        fun execute(block: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
            performBlocking(db, isReadOnly, inTransaction, block)

        /** Same as [execute]; the name the loaders use for their writes in one transaction. */
        @JvmStatic
        fun runInTransaction(block: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
            performBlocking(db, isReadOnly, inTransaction, block)

        @JvmStatic
        fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

        /** Drops stale full-text-search sync triggers, as Room does around a migration. */
        @JvmStatic
        fun ensureMetadataTable(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

        // Other areas add their members below.
    }
}
