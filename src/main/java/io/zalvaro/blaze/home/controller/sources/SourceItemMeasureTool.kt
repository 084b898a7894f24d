/*
 * Measures how wide each source label would render by inflating one item layout off-screen and
 * measuring it with no size limits. getPadding uses those widths to work out extra per-item
 * padding for a horizontal list. Every measurement reuses the same inflated views.
 */
package io.zalvaro.blaze.home.controller.sources

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import io.zalvaro.blaze.R

class SourceItemMeasureTool private constructor(
    private val sourceItemLayout: View,
) {
    private val sourceView: View by lazy { sourceItemLayout.findViewById(R.id.item) }
    private val sourceNameView: TextView by lazy { sourceItemLayout.findViewById(R.id.title) }

    /**
     * Sets the text and then measures with UNSPECIFIED specs, so the result is the content's
     * natural width.
     */
    private fun measureWidth(text: CharSequence): Int {
        sourceNameView.text = text
        sourceView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return sourceView.measuredWidth
    }

    // Extra padding per item: spreads leftover space when everything fits,
    // otherwise makes the first cut-off item show at least minCrop.
    fun getPadding(
        sourceList: List<CharSequence>,
        recyclerSize: Int,
        separatorSize: Int,
        minCrop: Int,
    ): Int {
        if (sourceList.isEmpty()) return 0
        // The running total starts with one separator, so n items count n+1 separators.
        var total = separatorSize
        sourceList.forEachIndexed { i, s ->
            val last = i == sourceList.size - 1
            total += measureWidth(s)
            val widthWithoutSeparator = total
            total += separatorSize
            // Example: recyclerSize 300, separator 10, three items of 80 give totals 100, 190,
            // 280. That fits, so (300-280)/3 = 6 is returned.
            if (last && total <= recyclerSize) return (recyclerSize - total) / sourceList.size
            if (total + minCrop > recyclerSize) {
                val overflow = widthWithoutSeparator - recyclerSize
                if (overflow >= minCrop) return 0
                // Example: separator 10, recyclerSize 300, minCrop 40, items of 120. At i=1 the
                // total is 270, and 270+40 exceeds 300. Overflow is 260-300 = -40, so the result
                // is (40+40)/2 = 40.
                return (minCrop - overflow) / (i + 1)
            }
        }
        return 0
    }

    companion object {
        fun create(inflater: LayoutInflater) = SourceItemMeasureTool(
            inflater.inflate(R.layout.item_audio_source, null, false),
        )
    }
}
