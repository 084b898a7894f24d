package io.zalvaro.blaze.view.text

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/**
 * Drop in replacement for [AppCompatButton] that renders [Typeface.ITALIC] and [Typeface.BOLD]
 * spans with custom fonts.
 *
 * We set the font needed and we override the span added manually in xml to fix their type.
 */
open class DvltButton: AppCompatButton {

    /**
     * While null, StyleSpans of that style are left as they are. The one-argument constructor
     * never sets these fonts.
     */
    var italicFont: Typeface? = null
    var boldFont: Typeface? = null

    constructor(context: Context) : super(context) { setupPaintFlags() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupPaintFlags()
        initializeFonts(context, attrs)
        // Need to set the text again so its spans use our fonts
        setText(text)
    }

    /**
     * The superclass constructor calls this before the fonts are read. At that point both fonts
     * are null and spans pass through unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Apply custom spans in case there are spans marked with built-in styles
        if (text is Spanned) {
            super.setText(text.applyCustomSpans(italicFont, boldFont), type)
        } else {
            super.setText(text, type)
        }
    }

    private fun setupPaintFlags() {
        // The same flags the inflater factory adds to the views it creates.
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
    }

    private fun initializeFonts(context: Context, attrs: AttributeSet?) {
        attrs ?: return
        // Don't fetch fonts in the IDE's layout preview
        if (isInEditMode) return

        fetchFontAttributes(context, attrs).also {
            italicFont = it.first
            boldFont = it.second
        }
    }
}
