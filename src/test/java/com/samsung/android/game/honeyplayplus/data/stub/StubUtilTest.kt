/*
 * Checks under Robolectric that StubUtil.getStduk still returns an id when the shadowed
 * TelephonyManager throws on reading the primary IMEI, and that this id comes from the build
 * serial.
 */
package com.samsung.android.game.honeyplayplus.data.stub

import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowTelephonyManager

/** The device's primary id that the download request sends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StubUtilTest.WifiOnlyTelephonyManager::class])
class StubUtilTest {
    /** A Wi-Fi-only tablet: without GSM the platform refuses to read the primary IMEI. */
    @Implements(TelephonyManager::class)
    class WifiOnlyTelephonyManager : ShadowTelephonyManager() {
        /**
         * The Config annotation registers this shadow for the whole class, so every getPrimaryImei
         * call in these tests throws.
         */
        @Implementation
        override fun getPrimaryImei(): String = throw UnsupportedOperationException("no FEATURE_TELEPHONY_GSM")
    }

    @Test
    fun withoutGsmThePrimaryIdIsTheSerialsHash() {
        val app = RuntimeEnvironment.getApplication()
        ShadowBuild.setSerial("R5CT1234567")
        val id = StubUtil.getStduk(app)
        // The serial has 11 characters, so a length of 64 shows a fixed-width derived value is
        // returned, not the serial itself.
        assertEquals(64, id.length)
        ShadowBuild.setSerial("R5CT7654321")
        // A second call after changing the serial must give a different id, so the result cannot
        // be constant or cached across calls.
        assertNotEquals(id, StubUtil.getStduk(app))
    }
}
