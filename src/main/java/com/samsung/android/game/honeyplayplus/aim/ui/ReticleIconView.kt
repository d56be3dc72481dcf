/*
 * Draws a single reticle type as an icon and caches the drawing in an offscreen bitmap the size of
 * the view. Assigning a new reticleType drops the cache and invalidates the view. onDraw rebuilds
 * the bitmap through createCachedBitmap whenever the type, color or width stored with it no longer
 * match, then copies it onto the canvas. The icon color is fixed at construction from the tint
 * attribute or a default color resource. Size changes and detaching from the window both recycle
 * the bitmap through clearCache, so the next draw rebuilds it.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import com.samsung.android.game.honeyplayplus.R
import aim.model.ReticleType
import app.reticle.ReticleRenderParams
import app.reflection.Logger
import app.work2.ContextUtils

class ReticleIconView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    /**
     * The setter acts only on a real change, so assigning the same type keeps the cached bitmap.
     */
    var reticleType: ReticleType = ReticleType.CROSS_GAP
        set(value) {
            if (field != value) {
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d("HPP:ReticleIconView", "setReticleType: Changing from $field to $value")
                }
                field = value
                clearCache()
                invalidate()
            }
        }

    /**
     * Set once in init and never changed, so in practice the color part of the cache check never
     * triggers a rebuild.
     */
    private val iconColor: Int
    private var cachedBitmap: Bitmap? = null
    private var cachedType: ReticleType? = null
    private var cachedColor: Int? = null
    /**
     * Zero means no cache. Only the width is stored; a height change is covered by onSizeChanged
     * clearing the cache.
     */
    private var cachedSize: Int = 0

    init {
        Logger.log("ReticleIconView", "init: ReticleIconView initialized")

        // A one-element attribute array, so index 0 below is the tint attribute.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.tint),
        )
        iconColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.hpp_reticle_icon_color))
        // The TypedArray must be recycled once the color has been read.
        typedArray.recycle()

        Logger.log("ReticleIconView", "init: Icon color set to $iconColor")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Validate view dimensions before drawing
        if (width <= 0 || height <= 0) {
            // Returning before layout, when the size is still 0x0, keeps createBitmap from being
            // called with a zero dimension, which it rejects.
            Log.w("HPP:ReticleIconView", "onDraw: Invalid size ${width}x$height")
            return
        }

        // Recreate the cached bitmap when type, color or width changed
        if (cachedBitmap == null || cachedType != reticleType || cachedColor != iconColor || cachedSize != width ||
            cachedBitmap?.isRecycled == true
        ) {
            // The isRecycled check also catches a bitmap that was recycled while its stored keys
            // still matched.
            createCachedBitmap()
        }

        // Draw cached bitmap
        cachedBitmap?.let {
            // Drawn at the origin unscaled, because the bitmap was created at the view's own width
            // and height.
            canvas.drawBitmap(it, 0f, 0f, null)
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:ReticleIconView", "onDraw: Drew cached bitmap for type $reticleType")
            }
        }
    }

    private fun createCachedBitmap() {
        Logger.log("ReticleIconView", "createCachedBitmap: Creating bitmap for type $reticleType, color $iconColor, size ${width}x$height")

        // Clean up previous bitmap with validation
        cachedBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }

        // Create new offscreen bitmap - use actual view dimensions
        val bitmap = createBitmap(width, height)
        val bitmapCanvas = Canvas(bitmap)

        // The stroke width goes into the paint in pixels; the radius stays in dp, which the shared
        // draw routine converts to pixels
        val density = context.resources.displayMetrics.density
        // For example, at a density of 3 the stroke is 6 px wide.
        val gapSize = 2f * density
        // Passed unconverted, so this radius does not depend on density here.
        val circleRadius = 15f

        // Create reusable Paint objects
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = iconColor
            strokeWidth = gapSize
        }

        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = iconColor
        }

        // The arguments are positional and must stay in this order: radius, color, gap, stroke
        // paint, fill paint.
        val params = ReticleRenderParams(
            circleRadius,
            iconColor,
            gapSize,
            strokePaint,
            fillPaint,
        )

        // Calculate center coordinates for the view
        val centerX = width / 2f
        // For example, a 48x48 px view puts the center at 24, 24.
        val centerY = height / 2f

        // Draw reticle into the offscreen bitmap
        ContextUtils.drawReticle(
            bitmapCanvas,
            context,
            reticleType,
            centerX,
            centerY,
            params,
            1.0f,
        )

        // Store cache parameters
        cachedBitmap = bitmap
        // The keys are stored after drawing so the next onDraw sees a match and skips the rebuild.
        cachedType = reticleType
        cachedColor = iconColor
        cachedSize = width

        Logger.log("ReticleIconView", "createCachedBitmap: Cached bitmap created successfully")
    }

    /**
     * Resets every key as well as the bitmap, so the condition in onDraw is true on the next draw.
     */
    private fun clearCache() {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:ReticleIconView", "invalidateCache: Cache invalidated")
        }
        cachedBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        cachedBitmap = null
        cachedType = null
        cachedColor = null
        cachedSize = 0
    }

    /**
     * Frees the bitmap while the view is off screen; it is rebuilt if the view is drawn again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:ReticleIconView", "onDetachedFromWindow: Cleaning up cache")
        }
        clearCache()
    }

    /**
     * The old bitmap no longer matches the new size, so it is dropped here and recreated at the
     * new size on the next draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:ReticleIconView", "onSizeChanged: size changed to ${w}x$h")
        }
        // Clear cache and force recreation - this ensures proper bitmap sizing
        clearCache()
    }
}
