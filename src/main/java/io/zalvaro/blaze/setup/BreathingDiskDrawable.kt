/*
 * Draws a filled disk centred in its bounds, with a radius that grows slowly and then quickly
 * expands past the corners before a callback runs. start() runs the main animator from the start
 * to the end fraction. Every frame invalidates the drawable so that draw recomputes the radius as
 * that fraction of the half-diagonal. finish() starts a 250 ms animator from the main animator's
 * current fraction to 1.05, then cancels the main one, so draw switches to the finishing values.
 * An optional background colour is filled behind the disk on each draw.
 */
package io.zalvaro.blaze.setup

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator

import androidx.annotation.ColorInt

import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

internal class BreathingDiskDrawable(
    private val radiusStartPercentage: Float = 0f,
    private val radiusEndPercentage: Float = 1f,
    private val bgColor: Int = Color.TRANSPARENT,
    @ColorInt private val color: Int = Color.DKGRAY,
    private val startDelay: Long = 400L,
    private val duration: Long = 20000L,
    private val interpolator: Interpolator = DISK_ANIMATION_INTERPOLATOR
) : Drawable() {

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return -2
    }

    /**
     * Holds the last computed radius; while neither branch in draw applies, the disk is redrawn at
     * this size, which starts at 0.
     */
    private var currentRadius = 0F

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@BreathingDiskDrawable.color
        }
    }

    /**
     * Built on first use; each update invalidates the drawable so draw reads the new fraction.
     */
    private val animator by lazy {
        ValueAnimator.ofFloat(radiusStartPercentage, radiusEndPercentage).apply {
            duration = this@BreathingDiskDrawable.duration
            startDelay = this@BreathingDiskDrawable.startDelay
            interpolator = this@BreathingDiskDrawable.interpolator
            addUpdateListener {
                invalidateSelf()
            }
        }
    }

    private var finishAnimator: ValueAnimator? = null

    fun start() {
        animator.start()
    }

    fun finish(doOnFinish: (() -> Unit)?) {
        if (finishAnimator?.isRunning == true) {
            // A finish is already running: chain this callback onto it
            DvltLog.w(TAG, "Beware another doOnFinish block has probably been scheduled to be executed")
            finishAnimator?.addListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    doOnFinish?.invoke()
                }
            })
        } else {
            // The expansion continues from wherever the main animation is; at 0.6 the disk grows
            // from 0.6 to 1.05 of the half-diagonal in 250 ms.
            finishAnimator = ValueAnimator.ofFloat(animator.animatedValue as Float, 1.05f).also {
                it.duration = 250L
                it.interpolator = DISK_DISMISS_ANIMATION_INTERPOLATOR
                it.addUpdateListener {
                    invalidateSelf()
                }
                it.addListener(object : EmptyAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator?) {
                        doOnFinish?.invoke()
                    }
                })
                it.start()
            }
        }
        // Cancelling after the finish animator exists makes draw leave the first branch and follow
        // the finish values.
        animator.cancel()
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.width() / 2f
        val cy = bounds.height() / 2f
        // The main animator takes priority while running; once a finish animator exists it is used
        // even after it ends, leaving the disk at 1.05 times the half-diagonal.
        when {
            animator.isRunning -> {
                // The half-diagonal reaches the corners, so fraction 1 covers the whole bounds;
                // for 200×100 bounds, cx 100 and cy 50 give about 111.8, and 0.5 gives a radius
                // near 55.9.
                val maxRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
                currentRadius = maxRadius * (animator.animatedValue as Float)
            }
            finishAnimator != null -> {
                val maxRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
                currentRadius = maxRadius * (finishAnimator?.animatedValue as Float)
            }
        }
        // The background is skipped when transparent; otherwise it is painted first so the disk
        // sits on top.
        if (bgColor != Color.TRANSPARENT)
            canvas.drawARGB(Color.alpha(bgColor), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
        canvas.drawOval(cx - currentRadius, cy - currentRadius, cx + currentRadius, cy + currentRadius, paint)
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.PairingLoadingFragment.BreathingDiskDrawable")
    }
}
