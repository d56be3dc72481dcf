/*
 * Checks that ProfileAssignmentManager keeps one row per game and pad address. Addresses are
 * trimmed and upper-cased, so " aa:bb " and "Aa:Bb" both become AA:BB. The second assignment
 * updates the first row in place: it keeps the id and creation time, and it keeps uuid-1 because
 * the new UUID is empty. The call with a blank address leaves the AA:BB row untouched.
 */
package overlay

import app.core2.findByPackageAndDevice
import app.core2.getAssignmentsForDeviceOnce
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileAssignmentManagerTest {
    @Test
    fun onePadAddressInAnySpellingHoldsOneAssignmentPerGame() = runBlocking(Dispatchers.IO) {
        val dao = ControllerMappingDatabase.getInstance(RuntimeEnvironment.getApplication()).apply { clearAllTables() }.zoneDao()
        val manager = ProfileAssignmentManager(dao)
        manager.assignProfile(1, "com.game", " aa:bb ", "uuid-1")
        val first = dao.findByPackageAndDevice("com.game", "AA:BB")!!
        manager.assignProfile(4, "com.game", "Aa:Bb", "")
        manager.assignProfile(2, "com.game", "   ", "uuid-2")
        val second = dao.findByPackageAndDevice("com.game", "AA:BB")!!
        assertEquals(listOf(first.id, 4, "uuid-1", first.createdAt), listOf(second.id, second.profileId, second.deviceUUID, second.createdAt))
        assertEquals(mapOf("com.game" to 4), dao.getAssignmentsForDeviceOnce("AA:BB"))
    }
}
