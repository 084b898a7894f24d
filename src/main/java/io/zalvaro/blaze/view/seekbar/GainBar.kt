/*
 * A seek bar that exposes a signed gain over minGain..maxGain, while the underlying SeekBar keeps
 * progress from 0 to maxGain - minGain; gain is progress shifted by minGain. An internal listener,
 * installed in the constructor, tracks whether the user is touching. It turns SeekBar callbacks
 * into OnGainValueChangeListener calls and vibrates briefly on user-made changes. drawProgress
 * swaps the progress drawable between positive and negative variants, each with a deactivated
 * form. It reruns after every change of range, value or enabled state.
 */
package io.zalvaro.blaze.view.seekbar

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat
import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import kotlin.math.abs

@Suppress("unused")
class GainBar : AppCompatSeekBar {

    /**
     * onGainChanged receives the signed gain, not the raw SeekBar progress.
     */
    interface OnGainValueChangeListener {
        fun onStartTouching(gainBar: GainBar)
        fun onStopTouching(gainBar: GainBar)
        fun onGainChanged(gainBar: GainBar, value: Int, fromUser: Boolean)
    }


    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.View.Seekbar.GainBar")

        private const val DEFAULT_MIN_VALUE = -6
        private const val DEFAULT_MAX_VALUE = 6

        private val DEFAULT_PROGRESS_DRAWABLE = R.drawable.shape_equalizer
        private val DEFAULT_PROGRESS_DRAWABLE_DEACTIVATED = R.drawable.shape_equalizer_deactivated
        private val DEFAULT_PROGRESS_NEGATIVE_DRAWABLE = R.drawable.shape_equalizer_negative
        private val DEFAULT_PROGRESS_NEGATIVE_DRAWABLE_DEACTIVATED = R.drawable.shape_equalizer_negative_deactivated

        private const val DELAY_INVALIDATE = 1000L
    }


    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {

        /**
         * Example with minGain -6: dragging to progress 4 reports gain -2, and drawProgress
         * switches to the negative drawable. Vibration only fires for user-made changes.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                hapticFeedback()
            }
            this@GainBar.drawProgress()
            this@GainBar.onGainValueChangeListener?.onGainChanged(this@GainBar, this@GainBar.gain, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            this@GainBar.isTouching = true
            this@GainBar.onGainValueChangeListener?.onStartTouching(this@GainBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            this@GainBar.isTouching = false
            this@GainBar.onGainValueChangeListener?.onStopTouching(this@GainBar)
        }

    }


    var onGainValueChangeListener: OnGainValueChangeListener? = null

    /**
     * True between the start and stop of a user drag. While true, the gain setter ignores
     * programmatic values, so they cannot move the thumb under the finger.
     */
    var isTouching: Boolean = false
        private set

    var gain: Int
        get() = this.progress + this.minGain
        set(value) {
            if (!isTouching) {
                // Example with range -6..6: setting 9 is coerced to 6 and stores progress 12,
                // while setting -2 stores progress 4.
                this.progress = value.coerceIn(this.minGain, this.maxGain) - this.minGain
                this.drawProgress()
            }
        }

    /**
     * Each range setter recomputes the SeekBar max from the other bound, so setting the bounds one
     * at a time passes through intermediate ranges. With both bounds at 0, setting minGain -6
     * gives max 6, and then setting maxGain 6 gives max 12.
     */
    var minGain: Int = 0
        set(value) {
            field = value
            this.max = this.maxGain - value
            this.drawProgress()
        }

    var maxGain: Int = 0
        set(value) {
            field = value
            this.max = value - this.minGain
            this.drawProgress()
        }


    private val seekBarListener by lazy {
        SeekBarListener()
    }


    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GainBar, defStyleAttr, 0).apply {
            // minGain is set before maxGain. If the configured pair is not strictly ascending,
            // both revert to -6 and 6.
            this@GainBar.minGain = getInt(R.styleable.GainBar_minGain, DEFAULT_MIN_VALUE)
            this@GainBar.maxGain = getInt(R.styleable.GainBar_maxGain, DEFAULT_MAX_VALUE)

            if (minGain >= maxGain) {
                DvltLog.w(TAG, "minGain must be inferior to maxGain.")
                this@GainBar.minGain = DEFAULT_MIN_VALUE
                this@GainBar.maxGain = DEFAULT_MAX_VALUE
            }

            this@GainBar.max = this@GainBar.maxGain - this@GainBar.minGain


            // Applied after the range is final, so coerceIn uses the right bounds. isTouching is
            // still false here, so the value is not dropped.
            this@GainBar.gain = getInt(R.styleable.GainBar_gain, 0)

            recycle()
        }

        this.splitTrack = false

        this.progressDrawable = ResourcesCompat.getDrawable(this.context.resources, DEFAULT_PROGRESS_DRAWABLE, this.context.theme)

        // Calls super directly to install the internal listener. Outside code gets its callbacks
        // through onGainValueChangeListener instead.
        super.setOnSeekBarChangeListener(this.seekBarListener)

        this.drawProgress()
    }

    /**
     * On ACTION_DOWN the parent is asked not to intercept touches, so a scrolling container does
     * not take over the drag. On ACTION_UP interception is allowed again. The event is always
     * passed on to the SeekBar.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                this.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                this.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Redraws so that drawProgress picks the deactivated or active drawable variant, then
     * invalidates and requests layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        this.drawProgress()

        this.invalidate()
        this.requestLayout()
    }


    private fun drawProgress() {
        // secondaryProgress marks the zero point in progress units. With minGain -6 it is 6, the
        // position of gain 0; a positive minGain puts it at 0.
        this.secondaryProgress = if (this.minGain > 0) 0
        else abs(this.minGain)

        // A gain of exactly 0 uses the positive drawable.
        this.progressDrawable = if (this.gain >= 0) {
            val progressDrawableValue = if (this.isEnabled) DEFAULT_PROGRESS_DRAWABLE else DEFAULT_PROGRESS_DRAWABLE_DEACTIVATED
            ResourcesCompat.getDrawable(this.context.resources, progressDrawableValue, this.context.theme)
        } else {
            val progressDrawableValue = if (this.isEnabled) DEFAULT_PROGRESS_NEGATIVE_DRAWABLE else DEFAULT_PROGRESS_NEGATIVE_DRAWABLE_DEACTIVATED
            ResourcesCompat.getDrawable(this.context.resources, progressDrawableValue, this.context.theme)
        }
    }

    private fun hapticFeedback() {
        // Returns silently if the system service is not a Vibrator. On API 26+ it plays a 10 ms
        // one-shot at amplitude 50; older versions use the deprecated 10 ms call.
        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator) ?: return

        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(10, 50))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(10)
            }
        }
    }

}
