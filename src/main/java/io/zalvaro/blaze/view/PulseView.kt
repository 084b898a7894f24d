/*
 * Builds a FrameLayout whose background is a PulseDrawable. Every constructor funnels into init.
 * When the view is inflated with an attribute set, init reads the radii, repeat mode, color,
 * duration and delay once from the styled attributes. Without an attribute set it uses
 * PulseDrawable's no-argument form.
 */
package io.zalvaro.blaze.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import io.zalvaro.blaze.R

class PulseView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(attributeSet, defStyleAttr)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(attributeSet, defStyleAttr, defStyleRes)
    }

    /**
     * defStyleAttr and defStyleRes default to 0, so the one- and two-argument constructors can
     * call this with only the attribute set.
     */
    private fun init(attributeSet: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        if (attributeSet == null) {
            background = PulseDrawable()
        } else {
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.PulseView, defStyleAttr, defStyleRes).apply {
                try {
                    // hasValue keeps an absent radius as null, separate from an explicit 0. The
                    // fallback 0 given to getDimensionPixelSize never applies, because the value
                    // is known to exist.
                    val maxRadius = if (hasValue(R.styleable.PulseView_pulseRadius)) {
                        getDimensionPixelSize(R.styleable.PulseView_pulseRadius, 0)
                    } else null
                    val minRadius = if (hasValue(R.styleable.PulseView_pulseClipRadius)) {
                        getDimensionPixelSize(R.styleable.PulseView_pulseClipRadius, 0)
                    } else null
                    // The pulseCount attribute is read as an int and passed as the repeat mode,
                    // falling back to ValueAnimator.REVERSE. Duration defaults to 3000 and delay
                    // to 500.
                    val repeatMode = getInt(R.styleable.PulseView_pulseCount, ValueAnimator.REVERSE)
                    val color = getColor(R.styleable.PulseView_pulseColor, Color.WHITE)
                    val duration = getInt(R.styleable.PulseView_pulseDuration, 3000)
                    val interval = getInt(R.styleable.PulseView_pulseOffsetDelay, 500)

                    background = PulseDrawable(minRadius, maxRadius, repeatMode, duration, pulseDelay = interval, pulseColor = color)
                } finally {
                    // Runs in finally, so the TypedArray is recycled even if a read above throws.
                    recycle()
                }
            }
        }
    }

}
