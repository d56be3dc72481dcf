/*
 * Sets system properties through SemSystemProperties and reads them through HppUtil. The country
 * check is case-sensitive, and the version property reads as an int, with -1 when it is unset.
 */
package app.util.device

import android.os.SemSystemProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device properties the main menu's rows are shown or hidden by. */
@RunWith(RobolectricTestRunner::class)
class HppUtilTest {
    /**
     * Both properties are reset after each test, so every test starts with them unset.
     */
    @After
    fun clear() {
        SemSystemProperties.set("ro.csc.countryiso_code", null)
        SemSystemProperties.set("ro.build.version.oneui", null)
    }

    @Test
    fun onlyTheCountryCodeCnIsChina() {
        assertFalse(HppUtil.isChinaRegion())
        SemSystemProperties.set("ro.csc.countryiso_code", "cn")
        assertFalse(HppUtil.isChinaRegion())
        SemSystemProperties.set("ro.csc.countryiso_code", "CN")
        assertTrue(HppUtil.isChinaRegion())
    }

    @Test
    fun oneUiVersionIsMinusOneWhenUnset() {
        assertEquals(-1, HppUtil.getOneUiVersion())
        SemSystemProperties.set("ro.build.version.oneui", "80500")
        assertEquals(80500, HppUtil.getOneUiVersion())
    }
}
