/*
 * Shows ProfileDialog in a context themed for dialogs and works its name field, which it finds by
 * searching the window's views. It first overfills the field to check the length cut and the note
 * callback, then confirms a padded name. It checks that confirming both dismisses the dialog and
 * removes it from the dialogs collection it was added to after show.
 */
package dialog

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.samsung.android.game.honeyplayplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileDialogTest {
    /**
     * Depth-first search with children taken in order; gives the first view of the type, or null
     * when there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theOverlayRenameCutsTheNameAtItsLimitAndHandsOnTheTrimmedName() {
        val names = ArrayList<String>()
        val notes = ArrayList<String>()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.HppDialogTheme)
        val dialog = ProfileDialog(context, { name: String -> names.add(name) }, { note: String -> notes.add(note) }, null, 16)
        assertNotNull(dialog.getWindow())
        dialog.show()
        dialogs.add(dialog)
        val input = find(dialog.getWindow()!!.decorView, EditText::class.java)!!

        // Twenty characters against a limit of 16 are cut to 16, and exactly one note is reported.
        input.setText("x".repeat(20))
        assertEquals(16, input.text.length)
        assertEquals(listOf("Up to 16 characters"), notes)

        input.setText("  Boss ")
        dialog.getWindow()!!.decorView.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Boss"), names)
        assertFalse(dialog.isShowing())
        assertFalse(dialogs.contains(dialog))
    }
}
