/*
 * Text view that joins a list of system names with " + ", then drops trailing names and appends a
 * count of the hidden ones until the text fits the width offered by the parent. setGroupName
 * stores a copy and requests layout, and onMeasure rewrites the text on each measure pass.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import io.zalvaro.blaze.view.text.DvltTextView

class GroupNameTextView : DvltTextView {

    private val systemNames: MutableList<String> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (systemNames.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val measureMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val measureWidth: Int = MeasureSpec.getSize(widthMeasureSpec)
        var remainingSystemNames: Int = systemNames.size

        while (remainingSystemNames > 0) {
            // The suffix counts hidden names: with [A, B, C] the tries are "A + B + C", then "A +
            // B + 1", then "A + 2".
            val extra: String = if (remainingSystemNames == systemNames.size) "" else  " + ${systemNames.size - remainingSystemNames}"

            text =  systemNames.take(remainingSystemNames).joinToString(" + ") + extra
            // The last try is measured with the real spec, so a single name that is still too wide
            // is ellipsized at the end.
            if (remainingSystemNames == 1 || measureMode == MeasureSpec.UNSPECIFIED) {
                // Last string to try or no measure, simply call super
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                break
            } else {
                // Measure text and see if it fit in the available width
                super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
                if (measuredWidth > measureWidth) {
                    // Doesn't fit in the available with, try to show less systems
                    remainingSystemNames--
                } else {
                    // Retrieve measures and set required dimension according to measure mode
                    if (measureMode == MeasureSpec.EXACTLY) {
                        // AT_MOST keeps the natural width, which is already no larger than the
                        // limit; EXACTLY must report the given width.
                        setMeasuredDimension(measureWidth, measuredHeight)
                    }
                    break
                }
            }
        }
    }

    fun setGroupName(systemNameList: List<String>) {
        systemNames.clear()
        systemNames.addAll(systemNameList)
        requestLayout()
    }

}
