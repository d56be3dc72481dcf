// Stands for androidx.work.impl.model.WorkSpecDao_Impl (work-runtime; its database field is
// private): the DAO whose database a BooleanQuery runs its statement on.
package app.work

import androidx.room.RoomDatabase

class RawConnection(@JvmField val database: RoomDatabase)
