/*
 * Exercises GosSettings against the input manager set up for the test. Remaps are written through
 * setIntTriple and setFlagTriple, and reads come back as an int array of ids plus a JSON profile
 * for each id. Failed calls read as false or as an empty string.
 */
package app.remote

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.InputManagerStandIn

@RunWith(RobolectricTestRunner::class)
class GosSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun buttonAndStickRemapsAreWrittenAndReadBack() = runBlocking {
        InputManagerStandIn.install(app)
        val settings = GosSettings(app)
        assertTrue(settings.setIntTriple(1, 96, 97))
        // A stick remap takes two codes plus three flags, which the profile renders as h, v and r
        // in that order.
        assertTrue(settings.setFlagTriple(1, 2063, 2065, true, false, true))
        assertArrayEquals(intArrayOf(0, 1, 2, 3, 4), settings.getIntArraySetting())
        val profile = JSONObject(settings.getStringSetting(1))
        assertEquals("Profile_1", profile.getString("ProfileName"))
        assertEquals("true", profile.getString("ProfileUsed"))
        assertEquals("ToCode=97", profile.getString("ButtonCode=96"))
        assertEquals("ToCode=2065 h=true v=false r=true", profile.getString("StickCode=2063"))
        // Profile 2 was never written, so it reads as unused.
        assertEquals("false", JSONObject(settings.getStringSetting(2)).getString("ProfileUsed"))
    }

    @Test
    fun failedCallsReadAsFalseOrEmpty() = runBlocking {
        InputManagerStandIn.install(app)
        val settings = GosSettings(app)
        // Profile id 9 fails on write and reads back as an empty string rather than throwing.
        assertFalse(settings.setIntTriple(9, 96, 97))
        assertEquals("", settings.getStringSetting(9))
    }
}
