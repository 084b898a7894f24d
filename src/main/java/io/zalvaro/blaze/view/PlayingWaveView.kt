/*
 * View that draws four vertical bars standing on the bottom padding edge, animated as a playing
 * indicator. onLayout places the bars and seeds their targets. start runs a repeating
 * HeightAnimation that moves each bar top from its current y toward a random target, and each
 * repeat picks new targets from where the bars stopped. The listener keeps isRunning in step and
 * flattens the bars when the animation ends; stop cancels it.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.core.content.ContextCompat

import io.zalvaro.blaze.R

import java.util.Random

class PlayingWaveView : View {

    val isRunning: Boolean
        get() = mIsRunning

    private var mIsRunning = false
    private var mHeightAnimation: HeightAnimation? = null
    private var mYMax: Int = 0
    private var mYMin: Int = 0

    private val mPaint: Paint

    private val mTopPoints = Array(BAR_NUMBER) { PointF(0f, 0f) }
    private val mNextValues: FloatArray

    private var mRandom: Random = Random()

    constructor(context: Context) : super(context) {
        mNextValues = FloatArray(BAR_NUMBER)
        mPaint = Paint()
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mNextValues = FloatArray(BAR_NUMBER)
        mPaint = Paint()
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mNextValues = FloatArray(BAR_NUMBER)
        mPaint = Paint()
        init()
    }

    private fun init() {
        val strokeWidth = resources.getDimension(R.dimen.playing_bars)
        mPaint.color = ContextCompat.getColor(context, io.zalvaro.bigwilliestyle.R.color.bold)
        mPaint.strokeWidth = strokeWidth
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Integer division: 100px wide with 10px padding on each side gives a step of 26 and bars
        // at x 10, 36, 62 and 88.
        val step = (width - paddingLeft - paddingRight) / (BAR_NUMBER - 1)
        mYMax = height - paddingBottom
        mYMin = paddingTop
        // Set the drawing points
        for (i in mTopPoints.indices) {
            mTopPoints[i].x = paddingLeft.toFloat() + i * step
            // Y grows downward, so mYMax - 1 leaves each bar as a 1px line until it is animated.
            mTopPoints[i].y = (mYMax - 1).toFloat()
        }
        // Initiate the values for the first animation
        for (i in mNextValues.indices) {
            mNextValues[i] = getTopValue(MIN_VALUE)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (tp in mTopPoints) {
            canvas.drawLine(tp.x, mYMax.toFloat(), tp.x, tp.y, mPaint)
        }
    }

    fun start() {
        computeNextValues()
        // An existing animation is reused, but its listener is replaced on each call.
        val animation = mHeightAnimation ?: HeightAnimation()
        // Targets are computed first so that the differences taken here point at the new targets.
        animation.computeBaseValues()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mIsRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                mIsRunning = false
                resetValues()
                invalidate()
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Each 170ms cycle starts from where the previous one left the bars, so heights
                // keep changing without jumps.
                computeNextValues()
                (animation as HeightAnimation).computeBaseValues()
            }
        })

        mHeightAnimation = animation
        startAnimation(animation)
    }

    fun stop() {
        mHeightAnimation?.cancel()
        // Also cancels any ViewPropertyAnimator running on the view.
        animate().cancel()
        mHeightAnimation = null
    }

    private fun computeNextValues() {
        for (i in mNextValues.indices) {
            // nextFloat is in [0, 1), so the fraction lands in [0.1, 1.0) of the padded height.
            val value = mRandom.nextFloat() * (MAX_VALUE - MIN_VALUE) + MIN_VALUE
            mNextValues[i] = getTopValue(value)
        }
    }

    private fun resetValues() {
        for (point in mTopPoints) {
            point.y = (mYMax - 1).toFloat()
        }
    }

    private fun getTopValue(value: Float): Float {
        // Maps a height fraction to a y coordinate: with mYMin 0 and mYMax 100, 0.1 gives 90 and 1
        // gives the top at 0.
        return mYMax - value * (mYMax - mYMin)
    }

    private inner class HeightAnimation : Animation() {

        private val mDiffValues = FloatArray(BAR_NUMBER)
        private val mBaseValues = FloatArray(BAR_NUMBER)

        init {
            interpolator = AccelerateInterpolator()
            duration = 170
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            computeBaseValues()
        }

        fun computeBaseValues() {
            // Indices 0 to 3 cover all BAR_NUMBER bars.
            for (i in 0..3) {
                mBaseValues[i] = mTopPoints[i].y
                mDiffValues[i] = mNextValues[i] - mTopPoints[i].y
            }
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            for (i in 0..3) {
                // With base 99, diff -60 and an interpolated time of 0.5, the top sits at 69; the
                // accelerate interpolator makes the bars move slowly at first.
                mTopPoints[i].y = mBaseValues[i] + mDiffValues[i] * interpolatedTime
            }
            invalidate()
        }

    }

    companion object {
        private const val MIN_VALUE = 0.1f
        private const val MAX_VALUE = 1
        private const val BAR_NUMBER = 4
    }

}
