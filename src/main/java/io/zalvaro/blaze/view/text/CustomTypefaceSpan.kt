package io.zalvaro.blaze.view.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Set a given type to the applied area.
 */
internal class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(p: TextPaint?) = applyTypeface(p)
    override fun updateMeasureState(p: TextPaint) = applyTypeface(p)

    private fun applyTypeface(textPaint: TextPaint?) {
        // updateDrawState may receive null; the paint is then left untouched.
        textPaint ?: return
        textPaint.typeface = typeface
        // Overrides what wouldn't work for italic/bold font
        textPaint.isFakeBoldText = false
        // 0f removes the synthetic italic slant.
        textPaint.textSkewX = 0f
    }
}
