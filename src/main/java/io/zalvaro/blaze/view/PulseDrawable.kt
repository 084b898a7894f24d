/*
 * Draws pulseCount filled circles that grow from the bounds center while fading out. Each circle
 * starts pulseDelay ms after the previous one and repeats every pulseDuration ms. When
 * pulseClipRadius is given, the area inside that circle is left undrawn. Each draw calls
 * invalidateSelf, so the animation keeps running while the drawable is shown.
 */
package io.zalvaro.blaze.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.animation.DecelerateInterpolator

/**
 * A Drawable which displays a ripple animation.
 */
class PulseDrawable(
        private val pulseClipRadius: Int? = null,
        private val pulseRadius: Int? = null,
        private val pulseCount: Int = 2,
        private val pulseDuration: Int = 3000,
        private val pulseInitialDelay: Int = 500,
        private val pulseDelay: Int = 500,
        private val pulseColor: Int = Color.WHITE) : Drawable() {

    /**
     * Set in the future, so elapsed time is negative and nothing is drawn until the initial delay
     * has passed.
     */
    private var startTime: Long = System.currentTimeMillis() + pulseInitialDelay
    /**
     * The radius eases out with factor 2; the alpha below uses factor 1.
     */
    private var interpolator: DecelerateInterpolator = DecelerateInterpolator(2f)
    private var alphaInterpolator: DecelerateInterpolator = DecelerateInterpolator(1f)
    /**
     * Built once on the first draw from the center at that time.
     */
    private var clipPath: Path? = null
    private val pulseAlpha = 255

    private val paint by lazy {
        Paint().apply {
            color = pulseColor
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas) {
        val now = System.currentTimeMillis() - startTime
        // Without pulseRadius, the radius is half the smaller side of the bounds.
        val radius = if (pulseRadius != null) {
            pulseRadius.toFloat()
        } else {
            (Math.min(bounds.width(), bounds.height()).toFloat()) / 2f
        }
        val cx = bounds.centerX()
        val cy = bounds.centerY()

        if (pulseClipRadius != null && clipPath == null) {
            clipPath = Path().apply {
                addCircle(cx.toFloat(), cy.toFloat(), pulseClipRadius.toFloat(), Path.Direction.CW)
            }
        }

        // Saved so the clip is undone by restoreToCount.
        val saveCount = canvas.save()
        val path = clipPath
        if (path != null) {
            // clipOutPath is used on API 26 and up; older versions clip with the DIFFERENCE op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(path)
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE)
            }
        }

        for (i in 0 until pulseCount) {
            // Pulse i appears only after i * pulseDelay ms.
            if (now >= pulseDelay * i) {
                // With elapsed time 4000, i = 1 and the default values, this is (3500 % 3000) /
                // 3000, about 0.167.
                val progress = ((now - (pulseDelay * i)) % pulseDuration).toFloat() / pulseDuration
                val mappedProgress = interpolator.getInterpolation(progress)
                val mappedAlpha = alphaInterpolator.getInterpolation(progress)
                val mappedRadius = radius * mappedProgress
                // Alpha falls from 255 to 0 over each cycle.
                val mappedNewAlpha = pulseAlpha * (1f - mappedAlpha)

                paint.alpha = mappedNewAlpha.toInt()
                canvas.drawOval(
                        cx - mappedRadius,
                        cy - mappedRadius,
                        cx + mappedRadius,
                        cy + mappedRadius,
                        paint)
            }
        }

        canvas.restoreToCount(saveCount)

        // Schedules the next frame.
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Applies to every pulse through the shared paint.
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
