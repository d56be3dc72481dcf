/*
 * Runs the overlay profile, mapping and draft code against the single ControllerMappingDatabase
 * instance on the IO dispatcher. io() clears all tables before each block, so every test starts
 * empty. The draft manager works through the same mapping and profile repositories that the test
 * queries. A synced draft therefore shows up both in the raw DAO queries and in the profile
 * lookups.
 */
package overlay

import app.core2.findDraftAbsent
import app.core2.queryMappings
import app.entity.OverlayMappingEntity
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OverlayRepositoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = ControllerMappingDatabase.getInstance(context)
    private val profiles = OverlayProfileRepository(context, db.triggerDao(), db.stickDao())
    private val mappings = OverlayMappingRepository(context, db.stickDao())
    private val drafts = OverlayDraftManager(db.deviceDao(), mappings, profiles)

    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { db.clearAllTables(); block() }

    /**
     * Builds one BUTTON mapping stored under 9 and "OLD"; only the overlay id, fold state and x
     * vary between calls, and every other argument is fixed.
     */
    private fun mapping(overlayId: String, fold: String?, x: Float = 0.5f) = OverlayMappingEntity(
        0, 9, "OLD", "uuid", overlayId, "BUTTON", x, 0.5f, 10f, 10f, 120, 1f, true, "A", null, null,
        1f, 0f, null, null, null, null, null, null, null, null, null, null, null, null, fold
    )

    /**
     * The first save to slot 3 has an empty name and gets "Profile 3", and the second save to slot
     * 3 keeps that name rather than "Ignored". Slot 3 now belongs to com.game2, so com.game finds
     * nothing. For com.game2 on FOLD, pad AA finds its own slot 3, and the unknown pad ZZ falls
     * back to the lowest FOLD slot, 2. With no fold state given, ZZ gets the lowest slot of all,
     * 1.
     */
    @Test
    fun aSavedProfileKeepsItsNameAndTheLookupPrefersThisPadThenTheLowestSlot() = io {
        assertTrue(profiles.saveProfile(3, "AA", "u", "com.game", "Game", "", "FOLD"))
        assertTrue(profiles.saveProfile(3, "AA", "u", "com.game2", "Game 2", "Ignored", "FOLD"))
        assertTrue(profiles.saveProfile(2, "BB", "u", "com.game2", "Game 2", "Mine", "FOLD"))
        assertTrue(profiles.saveProfile(1, "CC", "u", "com.game2", "Game 2", "Unfolded", "UNFOLD"))
        assertEquals("Profile 3", profiles.getProfileNameByAddress(3, "AA"))
        assertEquals(3, profiles.findMatchingProfile("com.game2", "AA", "FOLD")!!.profileId)
        assertEquals(2, profiles.findMatchingProfile("com.game2", "ZZ", "FOLD")!!.profileId)
        assertEquals(1, profiles.findMatchingProfile("com.game2", "ZZ")!!.profileId)
        assertNull(profiles.findMatchingProfile("com.game", "AA", "FOLD"))
    }

    @Test
    fun aMappingIsUpdatedInPlaceWithinItsFoldStateAndKeptApartFromTheOther() = io {
        mappings.upsertMapping(mapping("b1", "FOLD"))
        mappings.upsertMapping(mapping("b1", "UNFOLD"))
        mappings.upsertMapping(mapping("b1", "FOLD", x = 0.9f))
        val rows = db.stickDao().queryMappings(9, "OLD").sortedBy { it.id }
        assertEquals(listOf("FOLD" to 0.9f, "UNFOLD" to 0.5f), rows.map { it.foldState to it.percentX })
    }

    @Test
    fun syncingADraftWritesItIntoTheProfileAndConsumesIt() = io {
        // With no draft stored, syncing reports false and writes nothing.
        assertFalse(drafts.syncOverlayDraft(5, "AA", "com.game", "Name", "mac", "Game", "u", "FOLD"))
        mappings.upsertMapping(OverlayMappingEntity.copy(mapping("stale", "FOLD"), 0, 5, "AA", null, null, 1 or 8 or (1 shl 30)))
        drafts.saveDraft(5, "AA", "com.game", "FOLD", listOf(mapping("b1", "FOLD"), mapping("b2", "FOLD")))
        assertTrue(drafts.hasDraft(5, "AA", "com.game", "FOLD"))
        assertTrue(drafts.syncOverlayDraft(5, "AA", "com.game", "Name", "mac", "Game", "u", "FOLD"))
        // The stale row is gone, so the sync replaces the pad's mappings instead of adding to
        // them; it also names the profile and deletes the draft.
        assertEquals(listOf("b1", "b2"), db.stickDao().queryMappings(5, "AA").map { it.overlayId }.sorted())
        assertEquals("Name", profiles.findProfileByAddress("com.game", "AA", "FOLD")!!.profileName)
        assertNull(db.deviceDao().findDraftAbsent(5, "AA", "com.game", "FOLD"))
    }
}
