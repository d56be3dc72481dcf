/*
 * Builds the profile spinner adapter over one used slot and one empty slot. It then checks that
 * the enabled state follows the slot and that drop-down views are styled for it, including a
 * recycled greyed view.
 */
package app.gameprofile

import android.widget.FrameLayout
import app.model.ProfileEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A game's profile spinner offers only used slots: an empty slot is greyed and cannot be picked. */
@RunWith(RobolectricTestRunner::class)
class EmptySlotAdapterTest {
    private fun entry(name: String, id: Int) = ProfileEntry(name, id, ArrayList(), ArrayList(), ArrayList())

    @Test
    fun emptySlotsAreGreyedAndCannotBePicked() {
        val context = RuntimeEnvironment.getApplication()
        // Entries and their spinner labels are passed separately; the second entry, id 2, is the
        // empty slot.
        val adapter = EmptySlotAdapter(listOf(entry("Racing", 1), entry("empty_slot_2", 2)), context, arrayListOf("Racing", "Empty 2"))
        assertTrue(adapter.isEnabled(0))
        assertFalse(adapter.isEnabled(1))
        val parent = FrameLayout(context)
        val empty = adapter.getDropDownView(1, null, parent)
        // Greying means alpha 0.5 and a disabled view, not removal from the list.
        assertEquals(0.5f, empty.alpha)
        assertFalse(empty.isEnabled)
        // A greyed view handed back for a used slot is restored.
        val used = adapter.getDropDownView(0, empty, parent)
        assertEquals(1.0f, used.alpha)
        assertTrue(used.isEnabled)
    }
}
