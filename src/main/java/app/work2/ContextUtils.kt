package app.work2

import aim.model.ReticleType
import android.content.Context
import android.graphics.Canvas
import app.reticle.ReticleRenderParams

abstract class ContextUtils {
    companion object {
        /**
         * Draws one reticle centred on (cx, cy). params.size is the base radius in dp, scaled by
         * scale; the paints already carry colour and stroke width in pixels.
         */
        @JvmStatic
        fun drawReticle(canvas: Canvas, context: Context, type: ReticleType, cx: Float, cy: Float, params: ReticleRenderParams, scale: Float) {
            val r = params.size * context.resources.displayMetrics.density * scale
            val stroke = params.strokePaint
            val gap = r / 3f
            when (type) {
                ReticleType.DOT -> canvas.drawCircle(cx, cy, r / 5f, params.fillPaint)
                ReticleType.CROSS -> {
                    canvas.drawLine(cx - r, cy, cx + r, cy, stroke)
                    canvas.drawLine(cx, cy - r, cx, cy + r, stroke)
                }
                ReticleType.CROSS_GAP -> {
                    canvas.drawLine(cx - r, cy, cx - gap, cy, stroke)
                    canvas.drawLine(cx + gap, cy, cx + r, cy, stroke)
                    canvas.drawLine(cx, cy - r, cx, cy - gap, stroke)
                    canvas.drawLine(cx, cy + gap, cx, cy + r, stroke)
                }
                ReticleType.CIRCLE -> canvas.drawCircle(cx, cy, r, stroke)
                ReticleType.CIRCLE_DOT -> {
                    canvas.drawCircle(cx, cy, r, stroke)
                    canvas.drawCircle(cx, cy, r / 6f, params.fillPaint)
                }
            }
        }
    }
}
