/*
 * Draws ReticleOverlayView onto a canvas that records each circle and line as text, then compares
 * that text. With the view laid out at 200x200, every shape is centred at 100,100. The circle is
 * stroked at the set width, the dot is filled, and the cross-gap type draws four lines. The size
 * value scales the radius, and alpha is capped at 1.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import aim.model.ReticleType
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReticleOverlayViewTest {

    /** Records the shapes the view draws, as text with the paint colour and stroke width. */
    private class RecordingCanvas : Canvas() {
        val ops = mutableListOf<String>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            ops += "circle $cx,$cy r=$radius ${paint.style} ${paint.color} w=${paint.strokeWidth}"
        }
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            ops += "line $startX,$startY-$stopX,$stopY ${paint.color} w=${paint.strokeWidth}"
        }
    }

    /** Draws the view at 200x200 (density 1: base radius 20 px) and returns what it drew. */
    private fun draw(type: ReticleType, sizeValue: Float = 50f): List<String> {
        val view = ReticleOverlayView(RuntimeEnvironment.getApplication())
        view.reticleType = type
        view.color = Color.GREEN
        view.strokeWidth = 4f
        view.setSize(sizeValue)
        view.layout(0, 0, 200, 200)
        // Calls other than drawCircle and drawLine go to the plain Canvas and are not recorded.
        return RecordingCanvas().also { view.draw(it) }.ops
    }

    @Test
    fun drawsTheChosenShapeInItsColourAroundTheCentre() {
        assertEquals(listOf("circle 100.0,100.0 r=20.0 STROKE ${Color.GREEN} w=4.0"), draw(ReticleType.CIRCLE))
        // The dot is filled, with radius 4 and its paint's stroke width at 0.
        assertEquals(listOf("circle 100.0,100.0 r=4.0 FILL ${Color.GREEN} w=0.0"), draw(ReticleType.DOT))
        val crossGap = draw(ReticleType.CROSS_GAP)
        assertEquals(4, crossGap.size)
        // The first arm runs from 80 (the centre minus radius 20) to about 93.33, leaving a gap of
        // about 6.67 before the centre.
        assertEquals("line 80.0,100.0-93.333336,100.0 ${Color.GREEN} w=4.0", crossGap[0])
    }

    @Test
    fun sizeValueScalesTheReticle() {
        // 100 is 100%: twice the default (50%) radius.
        assertEquals(listOf("circle 100.0,100.0 r=40.0 STROKE ${Color.GREEN} w=4.0"), draw(ReticleType.CIRCLE, 100f))
    }

    @Test
    fun alphaIsClampedToOne() {
        val view = ReticleOverlayView(RuntimeEnvironment.getApplication())
        // setReticleAlpha writes through to View.alpha, which is where the assert reads it.
        view.setReticleAlpha(1.4f)
        assertEquals(1f, view.alpha)
    }
}
