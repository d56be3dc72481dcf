package app.gameprofile

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Per-frame tile-reveal update listener.
 *
 * On every animator tick it draws a translucent oval, then the drawable
 * clipped to the columns revealed so far (each split into six rows),
 * and sets the resulting bitmap on the ImageView.
 */
internal class TileRevealListener(
    private val width: Int,
    private val height: Int,
    private val tileHeight: Int,
    private val tileWidth: Int,
    private val drawable: Drawable,
    private val imageView: ImageView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type throws here.
        val step = animation.animatedValue as Int
        val width = this.width
        val height = this.height

        val config = Bitmap.Config.ARGB_8888
        var bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)

        // Backplate: translucent blue oval behind the revealed tiles.
        val backplate = Paint()
        backplate.color = Color.argb(85, 56, 122, 255)
        // Setting alpha after color replaces the 85 given in argb.
        backplate.alpha = 216
        backplate.isAntiAlias = true
        backplate.style = Paint.Style.FILL
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), backplate)

        // Skip the tile pass at negative step, otherwise draw columns 0..step,
        // each split into six rows.
        if (step >= 0) {
            var col = 0
            while (true) {
                var row = 0
                while (true) {
                    val top = row * tileHeight
                    // The sixth row runs to the full height and takes the remainder. For example,
                    // with height 100 and tileHeight 16, row 5 covers 80..100.
                    val bottom = if (row == 5) height else (row + 1) * tileHeight
                    val tile = Rect(
                        col * tileWidth,
                        top,
                        Math.min((col + 1) * tileWidth, width),
                        bottom
                    )
                    canvas.save()
                    canvas.clipRect(tile)
                    // The bounds cover the whole view, so each clip shows its matching slice of
                    // the drawable.
                    drawable.setBounds(0, 0, width, height)
                    drawable.alpha = 255
                    drawable.draw(canvas)
                    canvas.restore()
                    // The check uses the row before the increment, so rows 0 to 5 are drawn.
                    if (row++ == 5) break
                }
                // Columns 0 to step are drawn inclusive, so step 0 reveals one column.
                if (col == step) break
                col++
            }
        }

        imageView.setImageBitmap(bitmap)
    }
}
