// Stand for sqlite-framework's FrameworkSQLiteOpenHelper (h_2: context d, name e, callback f,
// no-backup flag g, allow-data-loss flag h, write-ahead flag j) and its OpenHelper (g_2), as
// AppTaskDispatcher kind 6 builds the helper.
package i2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Unlike sqlite-framework, nothing here applies the write-ahead flag j when the helper is built.
 */
interface OpenCallback {
    val version: Int
    fun onCreate(db: SQLiteDatabase)
    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

class h_2(
    @JvmField val d: Context,
    @JvmField val e: String?,
    @JvmField val f: OpenCallback,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
) {
    @JvmField var j = false
}

/**
 * Unlike sqlite-framework's OpenHelper, downgrades reach SQLiteOpenHelper's default, which throws,
 * and allowDataLossOnRecovery is only stored.
 */
class g_2(context: Context, name: String?, @JvmField val dbRef: o3.c_2, @JvmField val callback: OpenCallback, @JvmField val allowDataLossOnRecovery: Boolean) :
    SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
}
