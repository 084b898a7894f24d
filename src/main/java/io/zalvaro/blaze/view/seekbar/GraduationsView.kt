/*
 * Draws a column of tick marks inside an inner ConstraintLayout, one plain View per integer from
 * maxGraduation down to minGraduation. drawGraduations rebuilds every tick and chains the ticks
 * vertically with a ConstraintSet. Changing the range, middle value, side or orientation triggers
 * that rebuild, while progress and enabled state only recolor the existing ticks through
 * updateProgressGraduations. Both passes share graduationsViews, keyed by graduation value, so
 * recoloring reaches only the ticks present since the last rebuild.
 */
package io.zalvaro.blaze.view.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import io.zalvaro.blaze.R

@Suppress("unused")
class GraduationsView : FrameLayout {

    private enum class Constraint {
        Top,
        Bottom
    }


    /**
     * fromInt maps the XML values 0, 1 and 2 to Start, End and Center, and throws
     * IllegalStateException for anything else.
     */
    enum class Side {
        Start,
        End,
        Center;

        companion object {
            fun fromInt(value: Int): Side {
                return when (value) {
                    0 -> Start
                    1 -> End
                    2 -> Center
                    else -> throw IllegalStateException("Value not supported.")
                }
            }
        }
    }

    enum class Orientation {
        Vertical,
        Horizontal
    }


    /**
     * Each of these setters rebuilds all ticks, so setting several properties in a row repeats the
     * work.
     */
    var minGraduation: Int = -6
        set(value) {
            field = value
            drawGraduations()
        }

    var maxGraduation: Int = 6
        set(value) {
            field = value
            drawGraduations()
        }

    var middleValue: Int = 0
        set(value) {
            field = value
            drawGraduations()
        }

    /**
     * Setting progress only recolors the ticks; it does not rebuild them.
     */
    var progress: Int = 0
        set(value) {
            field = value
            updateProgressGraduations()
        }

    var orientation: Orientation = Orientation.Vertical
        set(value) {
            field = value
            drawGraduations()
        }

    var side: Side = Side.Center
        set(value) {
            field = value
            drawGraduations()
        }


    private val graduationsLayout = ConstraintLayout(this.context)
    /**
     * Keyed by graduation value; cleared and refilled on each rebuild.
     */
    private val graduationsViews = mutableMapOf<Int, View>()


    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.GraduationsView).apply {
            // Every assignment here triggers a full rebuild before the inner layout is attached.
            // An absent side attribute yields Start, not the property's Center default.
            this@GraduationsView.middleValue = getInt(R.styleable.GraduationsView_middle, 0)
            this@GraduationsView.minGraduation = getInt(R.styleable.GraduationsView_min, -6)
            this@GraduationsView.maxGraduation = getInt(R.styleable.GraduationsView_max, 6)

            this@GraduationsView.side = Side.fromInt(getInt(R.styleable.GraduationsView_side, 0))

            this@GraduationsView.progress = getInt(R.styleable.GraduationsView_progress, 0)

            recycle()
        }

        // The inner layout is attached after the attributes are read. The final drawGraduations
        // then builds the ticks against the settled values.
        this.addView(this.graduationsLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        this.drawGraduations()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        this.updateProgressGraduations()
    }

    private fun drawGraduations() {
        this.graduationsViews.clear()
        this.graduationsLayout.removeAllViews()

        for (i in this.maxGraduation downTo this.minGraduation) {
            // The tick at middleValue is larger (12 by 2 before scaling) than the others (6 by 1).
            // With density 2.0 these become 24 by 4 and 12 by 2 pixels.
            val params = if(i == this.middleValue) LayoutParams(pxToDp(12), pxToDp(2)) else LayoutParams(pxToDp(6), pxToDp(1))

            val view = View(this.context).apply {
                layoutParams = params

                // A generated id is needed because ConstraintSet connects views by id.
                id = View.generateViewId()

                setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray))
            }

            this.graduationsLayout.addView(view)

            this.graduationsViews[i] = view
        }

        // Cloned after the ticks are added, so the set knows every tick before connections are
        // made.
        val constraintSet = ConstraintSet().apply {
            clone(this@GraduationsView.graduationsLayout)
        }

        // The top tick, which has no value above it, is pinned to the parent top and to the tick
        // below. The bottom tick is pinned to the parent bottom and to the tick above. Each tick
        // in between sits between both neighbours, forming a vertical chain. With a single
        // graduation, neither neighbour exists and that tick gets no vertical constraint.
        for (i in this.maxGraduation downTo this.minGraduation) {
            val viewAbove = this@GraduationsView.graduationsViews[i + 1]
            val viewBelow = this@GraduationsView.graduationsViews[i - 1]

            if (viewAbove == null && viewBelow != null) {
                this@GraduationsView.graduationsViews[i]?.let { this@GraduationsView.constraintToParent(it, Constraint.Top, viewBelow, constraintSet) }
            } else if (viewAbove != null && viewBelow == null) {
                graduationsViews[i]?.let { this@GraduationsView.constraintToParent(it, Constraint.Bottom, viewAbove, constraintSet) }
            } else if (viewAbove != null && viewBelow != null) {
                this@GraduationsView.graduationsViews[i]?.let { this@GraduationsView.constraintTo(it, viewAbove, viewBelow, constraintSet) }
            }
        }

        constraintSet.applyTo(this.graduationsLayout)

        // The rebuilt ticks start in dark gray, so the progress colors are reapplied.
        this.updateProgressGraduations()
    }

    private fun updateProgressGraduations() {
        for (i in this.maxGraduation downTo this.minGraduation) {
            // The highlight color depends on enabled state. Example with middle 0: progress 3
            // highlights 0 to 3, progress -2 highlights 0 down to -2, and progress 0 highlights
            // only the middle tick, which is highlighted in every case.
            var color = if (this.isEnabled) ContextCompat.getColor(this.context, R.color.juniper_light) else ContextCompat.getColor(this.context, R.color.medium_gray)

            // Only graduations between the middle value and the progress stay highlighted
            if (i != this.middleValue && (this.progress > middleValue && i in this.middleValue..this.progress || this.progress < this.middleValue && (this.middleValue downTo this.progress).contains(i)).not()) {
                color = ContextCompat.getColor(context, R.color.dark_gray)
            }

            this.graduationsViews[i]?.setBackgroundColor(color)
        }
    }

    /**
     * Multiplies by display density and truncates, so density 1.5 turns 6 into 9 and 1 into 1.
     */
    private fun pxToDp(value: Int): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Joins the target's top to the bottom of the tick above and its bottom to the top of the tick
     * below, then applies horizontal placement.
     */
    private fun constraintTo(target: View, topView: View, bottomView: View, constraintSet: ConstraintSet) {
        constraintSet.apply {
            connect(target.id, ConstraintSet.TOP, topView.id, ConstraintSet.BOTTOM)
            connect(target.id, ConstraintSet.BOTTOM, bottomView.id, ConstraintSet.TOP)

            constraintToSide(target, constraintSet)
        }
    }

    private fun constraintToParent(target: View, constraint: Constraint, otherView: View, constraintSet: ConstraintSet) {
        constraintSet.apply {
            when (constraint) {
                Constraint.Top -> {
                    connect(target.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(target.id, ConstraintSet.BOTTOM, otherView.id, ConstraintSet.TOP)
                }
                Constraint.Bottom -> {
                    connect(target.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(target.id, ConstraintSet.TOP, otherView.id, ConstraintSet.BOTTOM)
                }
            }

            constraintToSide(target, constraintSet)
        }
    }

    /**
     * Start or End anchors only that edge to the parent. Center anchors both edges, which centers
     * the tick horizontally.
     */
    private fun constraintToSide(target: View, constraintSet: ConstraintSet) {
        constraintSet.apply {
            when(this@GraduationsView.side) {
                Side.Start -> {
                    connect(target.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                }
                Side.End -> {
                    connect(target.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                Side.Center -> {
                    connect(target.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(target.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }
        }
    }

}
