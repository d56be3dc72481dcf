// Stand for the two statements WorkManager's WorkTagDao_Impl builds on its database, as the fused
// class app.work.ConfigHelper names them: the WorkTag insertion adapter (GameOverlayManager) and the
// shared delete-by-work-spec statement (AimAssistManager).
package app.work

import androidx.room.RoomDatabase

class GameOverlayManager(@JvmField val database: RoomDatabase, replace: Boolean, kind: Int)

class AimAssistManager(@JvmField val database: RoomDatabase, kind: Int)
