/*
 * Custom view that shows circular progress by installing a BlazeProgressDrawable as its own
 * background and passing the clamped progress value to it. Stroke width, start angle and tint are
 * read once from XML attributes at construction; without attributes the drawable keeps its
 * built-in defaults.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import io.zalvaro.blaze.R

import kotlin.math.max
import kotlin.math.min

/**
 * View that displays a circular progress bar
 */
class BlazeProgressBar : View {

    var progress = 0
    set(value) {
        if (value == field) return
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, which matches the drawable's 3.6
        // degrees per unit.
        val newProgress = max(0, min(100, value))
        field = newProgress
        progressDrawable.progress = newProgress
        // postInvalidate lets this setter be called from a non-UI thread as well.
        postInvalidate()
    }

    private val progressDrawable: BlazeProgressDrawable = BlazeProgressDrawable()

    companion object {
        const val DEFAULT_PROGRESS_COLOR = Color.GRAY
        const val DEFAULT_STROKE_WIDTH_DP = 2f
        const val DEFAULT_START_ANGLE = -90f
    }

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Setting the drawable as the background is what makes it paint; it happens before the
        // early return so a view built in code still shows progress.
        background = progressDrawable
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlazeProgressBar)
        val defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                           DEFAULT_STROKE_WIDTH_DP,
                                                           resources.displayMetrics)
        val strokeThickness = typedArray.getDimension(R.styleable.BlazeProgressBar_strokeWidth, defaultStrokeWidth)
        progressDrawable.strokeThickness = strokeThickness
        val startAngle = typedArray.getFloat(R.styleable.BlazeProgressBar_startAngle, DEFAULT_START_ANGLE)
        progressDrawable.startAngle = startAngle
        val progressTint = typedArray.getColor(R.styleable.BlazeProgressBar_progressTint, DEFAULT_PROGRESS_COLOR)
        progressDrawable.progressTint = progressTint
        typedArray.recycle()
    }
}
