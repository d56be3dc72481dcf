// Stands for androidx.sqlite's SupportSQLiteConnection (and works through it) as the fused
// app.delegate.KindDispatcher's support-driver role wraps a database in it.
package sqlitewrap

import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection
import database.SqlConnection

class SupportConnection(db: SupportSQLiteDatabase) : SqlConnection {
    private val connection = SupportSQLiteConnection(db)

    override fun prepare(sql: String): SQLiteStatement = connection.prepare(sql)
    override fun inTransaction(): Boolean = connection.inTransaction()
    override fun close() = connection.close()
}
