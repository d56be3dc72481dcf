/*
 * Checks that choosing a game's profile for one pad leaves exactly one active row for that package
 * and pad, and leaves other pads alone. Rows are written and read with raw SQL, so the only code
 * under test is the call through BaseDecoder.callWithCoroutine.
 */
package app.reflection

import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameProfileMappingTest {
    @Test
    fun aChosenProfileIsTheOnlyActiveOneOfItsGameAndPad() = runBlocking(Dispatchers.IO) {
        val db = ControllerMappingDatabase.getInstance(RuntimeEnvironment.getApplication()).apply { clearAllTables() }
        val sql = db.openHelper.writableDatabase
        // Seeds pad AA with profile 1 active and profile 2 inactive, and pad BB with profile 1
        // active.
        for ((profileId, device, active) in listOf(Triple(1, "AA", 1), Triple(2, "AA", 0), Triple(1, "BB", 1))) {
            sql.execSQL(
                "INSERT INTO GameProfileMapping (packageName, profileId, deviceAddress, deviceUUID, isActive, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf("com.game", profileId, device, "", active, 0L, 0L)
            )
        }
        BaseDecoder.callWithCoroutine(db.macroDao(), "com.game", "AA", 2)
        // Rows are flattened to address plus profile id and sorted by address, so AA2, BB1 means
        // profile 2 took over on AA and BB kept profile 1.
        val active = sql.query("SELECT deviceAddress, profileId FROM GameProfileMapping WHERE isActive = ? ORDER BY deviceAddress", arrayOf(1)).use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0) + c.getInt(1)) }
        }
        assertEquals(listOf("AA2", "BB1"), active)
    }
}
