/*
 * Draws a filled disk centred in the bounds that slowly grows between two fractions of the bounds'
 * half-diagonal, then, on finish, quickly swells slightly past full size before running a
 * callback. Two ValueAnimators each call invalidateSelf on every frame, and draw reads whichever
 * one applies to set the radius. The finish animation starts from the main animator's current
 * value, so the disk continues smoothly from where it was.
 */
package io.zalvaro.bigwilliestyle.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator
import kotlin.math.hypot
import timber.log.Timber

/**
 * The radius percentages are fractions of the half-diagonal, so 1f reaches the corners of the
 * bounds. A bgColor of 0 means no background fill is drawn.
 */
internal class BreathingDiskDrawable(private val radiusStartPercentage: Float = 0f,
                                    private val radiusEndPercentage: Float = 1f,
                                    private val bgColor: Int = 0,
                                    private val color: Int = Color.DKGRAY,
                                    private val startDelay: Long = 400L,
                                    private val duration: Long = 20000L,
                                    private val interpolator: Interpolator = DISK_ANIMATION_INTERPOLATOR) : Drawable() {

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@BreathingDiskDrawable.color
        }
    }

    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(radiusStartPercentage, radiusEndPercentage).apply {
            this.duration = this@BreathingDiskDrawable.duration
            this.startDelay = this@BreathingDiskDrawable.startDelay
            interpolator = this@BreathingDiskDrawable.interpolator
            addUpdateListener { invalidateSelf() }
        }
    }

    private var finishAnimator: ValueAnimator? = null
    /**
     * Keeps the last radius so draw can reuse it when neither animator supplies a new value.
     */
    private var currentRadius: Float = 0f

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    fun start() {
        animator.start()
    }

    /**
     * If a dismiss is already running, the callback is added to it instead of restarting it, so
     * every callback still runs when that animation ends.
     */
    fun finish(doOnFinish: () -> Unit) {
        if (finishAnimator?.isRunning == true) {
            Timber.w("Beware another doOnFinish block has probably been scheduled to be executed")
            finishAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    doOnFinish()
                }
            })
        } else {
            finishAnimator = ValueAnimator.ofFloat(animator.animatedValue as Float, 1.05f).apply {
                this.duration = 250
                interpolator = DISK_DISMISS_ANIMATION_INTERPOLATOR
                addUpdateListener { invalidateSelf() }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        doOnFinish()
                    }
                })
                start()
            }
        }
        // Cancelling makes isRunning false, so draw switches from the main animator to
        // finishAnimator.
        animator.cancel()
    }

    override fun draw(canvas: Canvas) {
        val maxRadius = bounds.width() / 2f
        val maxHeight = bounds.height() / 2f

        // The disk grows up to the half diagonal of the bounds
        if (animator.isRunning) {
            // Example: bounds 300x400 give 150 and 200, so hypot is 250; an animated value of 0.5
            // gives a radius of 125.
            currentRadius = hypot(maxRadius, maxHeight) * (animator.animatedValue as Float)
        } else if (finishAnimator != null) {
            // finishAnimator is never cleared, so after it ends the radius stays at its last value
            // of 1.05 times the half-diagonal.
            currentRadius = hypot(maxRadius, maxHeight) * (finishAnimator?.animatedValue as Float)
        }

        when {
            bgColor != 0 -> canvas.drawARGB(Color.alpha(bgColor), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
        }

        // The centre is half the width and height measured from the canvas origin.
        canvas.drawOval(maxRadius - currentRadius,
            maxHeight - currentRadius,
            maxRadius + currentRadius,
            maxHeight + currentRadius,
            paint)
    }
}
