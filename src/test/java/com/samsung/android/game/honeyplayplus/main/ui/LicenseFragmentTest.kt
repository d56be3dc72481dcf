package com.samsung.android.game.honeyplayplus.main.ui

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.game.honeyplayplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Later through MainActivity: credits -> action_license.
@RunWith(RobolectricTestRunner::class)
class LicenseFragmentTest {
    @Test
    fun showsTheLicenseTextAsHtmlWithClickableLinks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LicenseFragment()).commitNow()

        val text = activity.findViewById<TextView>(R.id.tv_license)
        assertTrue(text.text.toString().contains("Apache License"))
        assertFalse(text.text.toString().contains("\\r\\n"))
        val links = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java)
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", links.single().url)
        assertTrue(text.movementMethod is LinkMovementMethod)
    }
}
