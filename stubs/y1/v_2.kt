// Stands for Room's RoomDatabase transaction calls used by AppTaskDispatcher kinds 10 and 11:
// b() assertNotMainThread, c() beginTransaction, r() setTransactionSuccessful, n() endTransaction.
package y1

import android.database.sqlite.SQLiteDatabase
import android.os.Looper

open class v_2(@JvmField val db: SQLiteDatabase) {
    fun b() { check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread" } }
    fun c() { db.beginTransaction() }
    fun r() { db.setTransactionSuccessful() }
    fun n() { db.endTransaction() }
}
