// Stands for the reflective lookups of androidx.sqlite.db.framework.FrameworkSQLiteDatabase's
// companion (sqlite-framework, private): the lazily found SQLiteDatabase.getThreadSession method.
package app.database

import com.samsung.android.game.honeyplayplus.data.stub.LazyValueProvider

object DatabaseReflection {
    @JvmField
    val getThreadSessionMethod: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LazyValueProvider(1))
}
