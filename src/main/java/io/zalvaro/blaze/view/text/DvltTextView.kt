package io.zalvaro.blaze.view.text

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that applies custom italic and bold fonts to italic and bold spans.
 */
open class DvltTextView : AppCompatTextView {
    //  FONT
    var italicFont: Typeface? = null
    var boldFont: Typeface? = null

    constructor(context: Context) : super(context) {
        // Flags are ORed into the existing ones, keeping the defaults while adding linear scaling
        // and subpixel positioning.
        paintFlags = paintFlags or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paintFlags = paintFlags or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        initializeFonts(context, attrs)
        //  this is needed to apply newly initialized fonts to the text that was already set
        text = text
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        paintFlags = paintFlags or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        initializeFonts(context, attrs)
        //  this is needed to apply newly initialized fonts to the text that was already set
        text = text
    }

    /**
     * Only Spanned text is run through applyCustomSpans; plain text is passed through unchanged.
     * Fonts are read at call time, so changing italicFont or boldFont later leaves the current
     * text as it is until setText is called again.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text is Spanned) {
            super.setText(
                text.applyCustomSpans(
                    italicFont = italicFont,
                    boldFont = boldFont,
                ),
                type,
            )
        } else {
            super.setText(text, type)
        }
    }

    private fun initializeFonts(context: Context, attrs: AttributeSet?) {
        // Without attributes the fonts keep their current values.
        attrs?.let {
            fetchFontAttributes(context, it).let { (italicFont, boldFont) ->
                this.italicFont = italicFont
                this.boldFont = boldFont
            }
        }
    }
}
