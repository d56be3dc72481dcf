/*
 * Checks that SortComparator orders by its integer argument: with 20, touch targets go from the
 * highest z order down; with 19, profile entries go by ascending id.
 */
package app.gamepad.callbacks

import android.view.MotionEvent
import app.model.ProfileEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import overlay2.TouchTarget

class SortComparatorTest {
    /**
     * Only the z order matters here: hit tests and dispatch always answer false.
     */
    private class Target(private val z: Int) : TouchTarget {
        override fun getZOrder() = z
        override fun containsPoint(x: Float, y: Float) = false
        override fun dispatchTouch(ev: MotionEvent) = false
    }

    @Test
    fun overlayChildrenGoHighestLayerFirstAndProfilesByTheirSlotId() {
        assertEquals(listOf(3, 2, 1), listOf(Target(1), Target(3), Target(2)).sortedWith(SortComparator(20)).map { it.zOrder })
        val profiles = listOf(2, 0, 1).map { ProfileEntry("Profile_$it", it, arrayListOf(), arrayListOf(), arrayListOf()) }
        assertEquals(listOf(0, 1, 2), profiles.sortedWith(SortComparator(19)).map { it.id })
    }
}
