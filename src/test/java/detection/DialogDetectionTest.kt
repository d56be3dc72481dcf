/*
 * Feeds window-state accessibility events to the dialog detection service and records every value
 * GameSessionState passes to its overlay listener. GameSessionState is shared across tests, so
 * reset clears the game package, the hidden flag and the listener both before and after each test.
 * The main looper is paused: posted work runs only when the test idles it, and delayed work only
 * when idleFor moves the clock.
 */
package detection

import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import com.samsung.android.game.honeyplayplus.gamepad.velrito.dialog.DialogDetectionAccessibilityService
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogDetectionTest {
    private val seen = ArrayList<Boolean>()

    @Before
    @After
    fun reset() {
        GameSessionState.currentGamePackage = null
        GameSessionState.setOverlayHidden(false)
        GameSessionState.overlayListener = null
    }

    private fun windowEvent(pkg: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg }

    @Test
    fun aPlayStoreWindowOverTheGameHidesTheOverlayUntilTheRecheckFindsNoDialog() {
        val service = Robolectric.setupService(DialogDetectionAccessibilityService::class.java)
        GameSessionState.overlayListener = { hidden: Boolean -> seen.add(hidden) }
        GameSessionState.currentGamePackage = "com.example.game"

        service.onAccessibilityEvent(windowEvent("com.android.vending"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), seen)

        // Moving the clock 600 ms runs the delayed recheck; it finds no dialog, so the overlay is
        // reported shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun eventsOfOtherAppsOrWithoutAGameSessionChangeNothing() {
        val service = Robolectric.setupService(DialogDetectionAccessibilityService::class.java)
        GameSessionState.overlayListener = { hidden: Boolean -> seen.add(hidden) }
        // This event arrives before any game package is set and changes nothing; the next one
        // comes from a package other than the game and changes nothing either.
        service.onAccessibilityEvent(windowEvent("com.google.android.gms"))
        GameSessionState.currentGamePackage = "com.example.game"
        service.onAccessibilityEvent(windowEvent("com.example.other"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(emptyList<Boolean>(), seen)
    }
}
