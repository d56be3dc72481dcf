// Stands for Room's RoomDatabase as AppTaskDispatcher kinds 10, 11 and DispatchFunction kind 9 use it:
// f() createOpenHelper, b() assertNotMainThread, c() beginTransaction, r() setTransactionSuccessful, n() endTransaction.
package y1

import android.database.sqlite.SQLiteDatabase
import android.os.Looper

open class v_2(@JvmField val db: SQLiteDatabase) {
    /**
     * Always checks, where Room skips this when main-thread queries are allowed.
     */
    fun b() { check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread" } }
    fun c() { db.beginTransaction() }
    fun r() { db.setTransactionSuccessful() }
    fun n() { db.endTransaction() }
    open fun f(config: a_2): Any? = config.openHelperFactory(config)
}
