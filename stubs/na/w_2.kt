// Stands for Room's SharedSQLiteStatement: a() acquires the shared statement, e() releases it,
// b() compiles a fresh one (AppTaskDispatcher kinds 11 and 15).
package na

import android.database.sqlite.SQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

class w_2(private val database: y1.v_2, private val sql: String) {
    private val lock = AtomicBoolean(false)
    private var shared: SQLiteStatement? = null

    fun b(): SQLiteStatement = database.db.compileStatement(sql)

    /**
     * Skips the off-main-thread check that Room's acquire makes.
     */
    fun a(): Statement {
        val statement = if (lock.compareAndSet(false, true)) shared ?: b().also { shared = it } else b()
        return Statement(statement)
    }

    fun e(statement: Statement) { if (statement.inner === shared) lock.set(false) }

    class Statement(@JvmField val inner: SQLiteStatement) {
        fun a(): Int = inner.executeUpdateDelete()
    }
}
