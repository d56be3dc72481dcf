// Stands for androidx.sqlite's SupportSQLiteOpenHelper (a subtype of it) as the fused
// app.delegate.KindDispatcher's support-driver role opens it.
package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

interface OpenHelper : SupportSQLiteOpenHelper
