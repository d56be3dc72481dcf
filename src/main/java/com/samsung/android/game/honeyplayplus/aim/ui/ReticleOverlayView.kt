package com.samsung.android.game.honeyplayplus.aim.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.work2.ContextUtils
import app.reticle.ReticleRenderParams
import aim.model.ReticleType
import aim.model.SizeOption

class ReticleOverlayView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 현재 표시할 크로스헤어 타입
    var reticleType: ReticleType = ReticleType.CROSS_GAP
        set(newType) {
            // An unchanged type returns early, so repeated calls neither log nor redraw.
            if (field == newType) return
            d(TAG, "setReticleType: Changing from $field to $newType")
            field = newType
            invalidate()
        }

    /**
     * 크로스 헤어 크기 선택값을 percent 값으로 변환한 뒤 배율로 바꾸어 설정합니다.
     *
     * @param newSize 크로스 헤어 크기 선택값
     */
    fun setSize(newSize: Float) {
        // 선택값 → 퍼센트 값
        val sizePercent = SizeOption.fromValue(newSize).percent

        // 기본 크기 50%를 기준(1.0배)으로 삼아 배율 계산
        sizeMultiplier = sizePercent / 50f
    }

    /**
     * setSize stores percent / 50 here, so 50% gives 1.0 and 75% gives 1.5; writing an equal value
     * skips the redraw.
     */
    var sizeMultiplier: Float = 1.0f // 크로스헤어 배율 (기본 50%)
        set(newSizeMultiplier) {
            if (field == newSizeMultiplier) return
            d(TAG, "setSizeMultiplier: Changing sizeMultiplier from $field to $newSizeMultiplier")
            field = newSizeMultiplier
            invalidate()
        }

    // 크로스헤어 색상
    var color: Int = Color.RED
        set(newColor) {
            if (field != newColor) {
                d(TAG, "setColor: Changing color from $field to $newColor")
                field = newColor
                updatePaints()
                invalidate()
            }
        }

    // 크로스헤어 두께 (dp)
    var strokeWidth: Float = 2f
        set(newStrokeWidthDp) {
            if (field == newStrokeWidthDp) return
            d(TAG, "setStrokeWidth: Changing strokeWidth from ${field}dp to ${newStrokeWidthDp}dp")
            field = newStrokeWidthDp
            updatePaints()
            invalidate()
        }

    // 브러시/채움용 Paint
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = this@ReticleOverlayView.color
        strokeWidth = this@ReticleOverlayView.strokeWidth * context.resources.displayMetrics.density
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = this@ReticleOverlayView.color
    }

    init {
        // Debug-only log to mark initialization
        d(TAG, "init: ReticleOverlayView initialized")
    }

    /**
     * The paints keep their own copies of the color and pixel width, so every change to color or
     * strokeWidth has to pass through here before invalidate().
     */
    private fun updatePaints() {
        strokePaint.color = color
        fillPaint.color = color
        // Width is kept in dp and turned into pixels here; for example, 2dp at density 3.0 gives a
        // 6px stroke.
        strokePaint.strokeWidth = strokeWidth * context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        d(TAG, "onDraw: Drawing reticle type=$reticleType, color=$color, sizeMultiplier=$sizeMultiplier")

        val cx = width / 2f
        val cy = height / 2f

        // Radius and strokeWidth go in as dp, while strokePaint already carries the width in
        // pixels.
        val params = ReticleRenderParams(
            20f,            // 기준 반지름 (dp)
            color,          // 색상 전달
            strokeWidth,    // dp 기준 스트로크 전달
            strokePaint,
            fillPaint
        )

        ContextUtils.drawReticle(
            canvas,
            context,
            reticleType,
            cx, cy,
            params,
            sizeMultiplier
        )
    }

    // 투명도 변경
    fun setReticleAlpha(newAlphaValue: Float) {
        // Input is held to 0..1 (1.4 becomes 1.0) before comparing, so repeated out-of-range calls
        // don't redraw.
        val clamped = newAlphaValue.coerceIn(0f, 1f)
        if (alpha == clamped) return
        d(TAG, "setReticleAlpha: Changing alpha from $alpha to $clamped")
        alpha = clamped
        invalidate()
    }

    companion object {
        private const val TAG = "HPP:ReticleOverlayView"

        // eng/userdebug 빌드에서만 디버그 로그 출력
        private fun d(tag: String, msg: String) {
            val type = Build.TYPE
            // Build.TYPE is checked for null first; only eng and userdebug builds write debug
            // logs.
            if (type != null && (type == "eng" || type == "userdebug")) {
                Log.d(tag, msg)
            }
        }
    }
}
