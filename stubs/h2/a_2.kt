// Stands for androidx.sqlite's SupportSQLiteDatabase (h2.a_2): the opened framework database.
package h2

import android.database.sqlite.SQLiteDatabase

class a_2(@JvmField val db: SQLiteDatabase)
