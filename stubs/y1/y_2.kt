// Stands for Room's RoomSQLiteQuery as the obfuscated build calls it (y1.y_2: acquire a(argCount, sql),
// bindString l, release i), as WorkManager's WorkTagDao role in app.work.ConfigHelper runs it.
package y1

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class y_2 private constructor(private val query: String, argCount: Int) : SupportSQLiteQuery {
    private val strings = arrayOfNulls<String>(argCount + 1)

    override val sql: String get() = query
    override val argCount: Int get() = strings.size - 1

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (index in 1..argCount) {
            val value = strings[index]
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }
    }

    fun l(index: Int, value: String) {
        strings[index] = value
    }

    /** Clears the bound values; the stand-in keeps no pool of queries. */
    fun i() {
        strings.fill(null)
    }

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String) = y_2(sql, argCount)
    }
}
