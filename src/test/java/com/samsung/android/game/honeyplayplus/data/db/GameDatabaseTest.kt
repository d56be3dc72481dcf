/*
 * Checks that a game row written through ContextUtils.execute with the DatabaseAction and
 * AimAssistUpdate objects survives closing and reopening GameDB.db, and that running IdMatcher
 * with 5 afterwards leaves no row for the package.
 */
package com.samsung.android.game.honeyplayplus.data.db

import androidx.room.Room
import app.core2.AimAssistUpdate
import app.core2.DatabaseAction
import app.entity.GameEntity
import app.work2.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.text.IdMatcher

@RunWith(RobolectricTestRunner::class)
class GameDatabaseTest {
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), GameDatabase::class.java, "GameDB.db").build()

    /**
     * Casts to a nullable GameEntity, so a missing row reads as null rather than failing the cast.
     */
    private fun read(db: GameDatabase, pkg: String) =
        ContextUtils.execute(IdMatcher(pkg, 6), db, true, false) as GameEntity?

    @Test
    fun gameRowsAndTheAimAssistFlagOutliveReopening() = runBlocking(Dispatchers.IO) {
        var db = open()
        val dao = db.gameDao()
        ContextUtils.execute(DatabaseAction(dao, GameEntity(1L, 1L, "com.game", "Game", false), 0), db, false, true)
        ContextUtils.execute(AimAssistUpdate(true, 5L, "com.game"), db, false, true)
        ContextUtils.execute(DatabaseAction(dao, GameEntity(1L, 6L, "com.game", "Renamed", true), 1), db, false, true)
        db.close()

        db = open()
        // The reread row equals the third write in every field, including 6L after the 5L of the
        // flag update.
        assertEquals(GameEntity(1L, 6L, "com.game", "Renamed", true), read(db, "com.game"))
        ContextUtils.execute(IdMatcher("com.game", 5), db, false, true)
        assertNull(read(db, "com.game"))
        db.close()
    }
}
