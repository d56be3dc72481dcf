/*
 * Room database declaring one DAO accessor, with a volatile companion slot for a shared instance
 * and a lock object kept beside it.
 */
package com.samsung.android.game.honeyplayplus.data.db

import androidx.room.RoomDatabase
import app.core2.DaoHolder
import app.work2.KeyKind

abstract class GameDatabase : RoomDatabase() {
    abstract fun gameDao(): DaoHolder

    companion object {
        @JvmField @Volatile var INSTANCE: GameDatabase? = null
        @JvmField val LOCK = KeyKind()
    }
}
