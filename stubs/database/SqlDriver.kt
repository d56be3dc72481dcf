// Stand for androidx.sqlite's SQLiteDriver and SQLiteConnection (their subtypes, so the real API
// applies) as the fused app.delegate.KindDispatcher's support-driver role returns them.
package database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

interface SqlConnection : SQLiteConnection

interface SqlDriver : SQLiteDriver {
    override fun open(fileName: String): SqlConnection
}
