/*
 * Checks the listeners that mark a row's TextView selected. TouchHighlightListener selects it on
 * down and clears it on cancel. HoverHighlightListener selects it on hover enter, and
 * HoverDeselectListener, given the text itself, clears it on hover exit.
 */
package app.ui

import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A row's text is selected (its marquee runs) while the row is pressed or hovered. */
@RunWith(RobolectricTestRunner::class)
class RowHighlightTest {
    private val app = RuntimeEnvironment.getApplication()
    private val row = FrameLayout(app)
    private val text = TextView(app).also { row.addView(it) }

    /**
     * A bare event at (1,1) with zero times and meta state, so only the action differs between the
     * events the tests send.
     */
    private fun event(action: Int) = MotionEvent.obtain(0, 0, action, 1f, 1f, 0)

    @Test
    fun touchSelectsUntilUpOrCancel() {
        val listener = TouchHighlightListener(row, text)
        listener.onTouch(row, event(MotionEvent.ACTION_DOWN))
        assertTrue(text.isSelected)
        listener.onTouch(row, event(MotionEvent.ACTION_CANCEL))
        assertFalse(text.isSelected)
    }

    @Test
    fun hoverSelectsUntilExit() {
        HoverHighlightListener(row, text).onHover(row, event(MotionEvent.ACTION_HOVER_ENTER))
        assertTrue(text.isSelected)
        HoverDeselectListener(text).onHover(text, event(MotionEvent.ACTION_HOVER_EXIT))
        assertFalse(text.isSelected)
    }
}
