/*
 * Helpers for the start command under Robolectric. run advances the paused main looper step by
 * step, sleeping briefly so background threads make progress, and calls showDrawables at each
 * step. capture renders the decor view to a PNG, and visibleTexts lists the shown texts with their
 * screen bounds. The start command calls capture and visibleTexts after the last run.
 */
package com.samsung.android.game.honeyplayplus.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the start command needs to let the app run and to look at its screen. */
object Screens {
    /**
     * Lets the app run for [total] of virtual time: the main looper's clock plus real time for
     * background threads; the drawables under [root] are shown at each step, as a device's window does.
     */
    fun run(total: Duration, root: View? = null, step: Duration = Duration.ofMillis(50)) {
        val looper = shadowOf(Looper.getMainLooper())
        // Drains the tasks that are already due before the clock starts moving.
        looper.idle()
        var t = Duration.ZERO
        while (t < total) {
            // The short real sleep gives background threads time to post their results before the
            // clock moves on.
            Thread.sleep(2)
            root?.let { showDrawables(it) }
            // With a 50 ms step and a 3000 ms total the loop runs 60 times; a total that is not a
            // multiple of the step rounds up, so 120 ms runs 3 steps, or 150 ms.
            looper.idleFor(step)
            t += step
        }
        // Runs anything posted during the last step.
        looper.idle()
    }

    /** Makes the drawables of the visible image views visible, as a device's window does. */
    fun showDrawables(root: View) {
        // setVisible(true, false) makes the drawable visible without restarting its animation.
        if (root is android.widget.ImageView && root.isShown) root.drawable?.setVisible(true, false)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) showDrawables(root.getChildAt(i))
    }

    /** Draws the activity's window into a bitmap and writes it as a PNG. */
    fun capture(activity: Activity, file: File): Bitmap {
        val decor = activity.window.decorView
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so quality 100 has no effect; use closes the stream even if compress
        // throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    /** The texts a user sees: every shown TextView (text or hint), leaf content descriptions and collapsing titles. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        // Names a view by its class and, when it has an id, by that id's resource entry name; an
        // id with no resource name adds nothing.
        fun name(v: View) = v.javaClass.simpleName + (if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else "")
        fun walk(v: View) {
            if (!v.isShown) return
            val r = Rect()
            // Hidden views and views with no on-screen area are skipped together with their whole
            // subtree.
            if (!v.getGlobalVisibleRect(r)) return
            val where = "[${r.left},${r.top}-${r.right},${r.bottom}]"
            // Only the first matching case adds a line, so a TextView with text never also reports
            // its hint, and content descriptions count only for leaf views.
            when {
                v is CollapsingToolbarLayout && !v.title.isNullOrEmpty() -> out += "${name(v)} $where title=\"${v.title}\""
                v is TextView && !v.text.isNullOrEmpty() -> out += "${name(v)} $where \"${v.text}\""
                v is TextView && !v.hint.isNullOrEmpty() -> out += "${name(v)} $where hint=\"${v.hint}\""
                v !is ViewGroup && !v.contentDescription.isNullOrEmpty() -> out += "${name(v)} $where desc=\"${v.contentDescription}\""
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
