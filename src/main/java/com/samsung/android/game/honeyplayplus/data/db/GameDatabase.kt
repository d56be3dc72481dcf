package com.samsung.android.game.honeyplayplus.data.db

import androidx.room.RoomDatabase
import app.core2.DaoHolder
import app.work2.KeyKind

abstract class GameDatabase : RoomDatabase() {
    abstract fun gameDao(): DaoHolder

    companion object {
        @Volatile private var instance: GameDatabase? = null
        private val lock = KeyKind()
    }
}
