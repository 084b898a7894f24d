/*
 * Drawable that strokes an arc, centred in its bounds, whose sweep grows with progress. Stroke
 * width and colour live in the shared Paint, so their properties read and write it directly and
 * then invalidate.
 */
package io.zalvaro.blaze.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import kotlin.math.min

/**
 * Drawable that draws a circular shaped progress with the given arguments
 */
class BlazeProgressDrawable : Drawable() {

    /**
     * Expected in 0..100 as clamped by BlazeProgressBar; setting it does not invalidate, and
     * BlazeProgressBar calls postInvalidate after setting it.
     */
    var progress: Int = 0
    var strokeThickness: Float
        get() {
            return paint.strokeWidth
        }
        set(value) {
            paint.strokeWidth = value
            invalidateSelf()
        }
    var progressTint: Int
        get() {
            return paint.color
        }
        set(value) {
            paint.color = value
            invalidateSelf()
        }
    var startAngle: Float = BlazeProgressBar.DEFAULT_START_ANGLE
        set(value) {
            field = value
            invalidateSelf()
        }
    private val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = BlazeProgressBar.DEFAULT_STROKE_WIDTH_DP
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        color = BlazeProgressBar.DEFAULT_PROGRESS_COLOR
    }

    override fun draw(canvas: Canvas) {
        val width: Float = bounds.width().toFloat() / 2
        val height: Float = bounds.height().toFloat() / 2

        // Half the stroke is subtracted so the stroke stays inside the bounds: for 100x60 bounds
        // and a 4px stroke, the centre is (50, 30) and the radius is 28.
        val radius: Float = min(width, height) - strokeThickness / 2
        // 100% progress maps to a full 360 degree sweep
        val progressSweep: Float = progress * 3.6f

        val ovalPath = Path()

        // Angles run clockwise from three o'clock, so the default -90 starts at twelve o'clock,
        // and progress 25 sweeps 90 degrees.
        ovalPath.addArc(width - radius, height - radius, width + radius, height + radius, startAngle, progressSweep)
        canvas.drawPath(ovalPath, paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
