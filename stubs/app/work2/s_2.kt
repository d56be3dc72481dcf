// Stands for Room's DBUtil as the obfuscated build names it (app.work2.s_2.J = query(db, query)), as
// WorkManager's WorkTagDao role in app.work.ConfigHelper runs its tag query.
package app.work2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object s_2 {
    @JvmStatic
    fun J(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)
}
