/*
 * Draws a filled disk centred in its bounds, with a radius that grows as a fraction of the
 * half-diagonal and is driven by a one-shot value animator launched by start(). finish() cancels
 * that growth and runs a short 250 ms animation from the current fraction to 1.05, so the disk
 * spreads slightly past the corners before the callback runs. On each frame, draw() reads the
 * growth animator while it runs and the finish animator after that. Both animators call
 * invalidateSelf on every update, which is what triggers the redraws.
 */
package io.zalvaro.blaze.setup.dos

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

import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class BreathingDiskDrawable(
    private val radiusStartPercentage: Float = 0f,
    private val radiusEndPercentage: Float = 1f,
    private val bgColor: Int = 0,
    private val color: Int = Color.DKGRAY,
    private val startDelay: Long = 400,
    private val duration: Long = 20_000L,
    private val interpolator: Interpolator = DISK_ANIMATION_INTERPOLATOR
) : Drawable() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.PairingLoadingFragment.BreathingDiskDrawable")
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@BreathingDiskDrawable.color
        }
    }

    /**
     * Kept between frames so that, once both animators have stopped, draw keeps painting the last
     * radius.
     */
    private var currentRadius = 0f

    /**
     * Created on first use. With the defaults it animates from 0 to 1 over 20 s after a 400 ms
     * delay.
     */
    private val animator: ValueAnimator by lazy {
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

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    fun start() {
        animator.start()
    }

    fun finish(doOnFinish: (() -> Unit)?) {
        // While a finish animation is running no new one starts; the extra callback is attached to
        // the running animation, so it fires when that animation ends.
        if (finishAnimator?.isRunning == true) {
            DvltLog.w(TAG, "Beware another doOnFinish block has probably been scheduled to be executed")
            finishAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    doOnFinish?.invoke()
                }
            })
        } else {
            // Starts from the growth animator's current fraction, read before that animator is
            // cancelled below, so the disk keeps its present size with no jump.
            finishAnimator = ValueAnimator.ofFloat(animator.animatedValue as Float, 1.05f).apply {
                duration = 250
                interpolator = DISK_DISMISS_ANIMATION_INTERPOLATOR
                addUpdateListener {
                    invalidateSelf()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        doOnFinish?.invoke()
                    }
                })
                start()
            }
        }
        // Once cancelled, animator is no longer running, so draw switches to reading
        // finishAnimator.
        animator.cancel()
    }

    override fun draw(canvas: Canvas) {
        val cX = bounds.width() / 2f
        val cY = bounds.height() / 2f
        if (animator.isRunning) {
            // The fraction is scaled by the half-diagonal, the distance from centre to corner: for
            // 300×400 bounds this is hypot(150, 200) = 250, so a fraction of 1 just covers the
            // whole rectangle.
            val maxRadius = Math.hypot(cX.toDouble(), cY.toDouble()).toFloat()
            currentRadius = maxRadius * (animator.animatedValue as Float)
        } else if (finishAnimator != null) {
            val maxRadius = Math.hypot(cX.toDouble(), cY.toDouble()).toFloat()
            currentRadius = maxRadius * (finishAnimator?.animatedValue as Float)
        }
        // A bgColor of 0 means no background is painted before the disk.
        if (bgColor != 0) {
            canvas.drawARGB(Color.alpha(bgColor), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
        }
        canvas.drawOval(
            cX - currentRadius,
            cY - currentRadius,
            cX + currentRadius,
            cY + currentRadius,
            paint
        )
    }
}
