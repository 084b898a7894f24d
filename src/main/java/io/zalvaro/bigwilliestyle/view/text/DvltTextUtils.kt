/*
 * Resolves italic and bold typefaces for a view from its attributes and swaps them into styled
 * text. fetchFont tries three sources in order: the view's own XML attribute, then its style, then
 * the context theme. It stops at the first source that yields a font. fetchFontAttributes runs it
 * for the italic and bold attributes, and applyCustomSpans then replaces matching StyleSpans with
 * CustomTypefaceSpans built from those fonts.
 */
package io.zalvaro.bigwilliestyle.view.text

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import io.zalvaro.bigwilliestyle.R
import io.zalvaro.blaze.view.text.CustomTypefaceSpan

import kotlin.Pair

import timber.log.Timber

private fun fetchFontFromResources(context: Context, fontRes: Int): Typeface? {
    // Any lookup failure is logged and turned into null, so the fetchFont chain moves on to the
    // next source.
    return try {
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        Timber.e("Could not find font")
        null
    }
}

private fun fetchFontFromTypedArray(context: Context, customFontsTypedArray: TypedArray): Typeface? {
    // The array was obtained for a single attribute, so index 0 is that attribute. A value of 0
    // means unset or not a resource reference.
    val fontRes = customFontsTypedArray.getResourceId(0, 0)
    if (fontRes != 0) {
        return fetchFontFromResources(context, fontRes)
    }
    return null
}

private fun fetchFontFromViewXml(context: Context, attrs: AttributeSet, fontId: Int): Typeface? {
    // The attribute's entry name, for example fontFamilyItalic, is read from the tag with a null
    // namespace.
    val name = context.resources.getResourceEntryName(fontId)
    val fontRes = attrs.getAttributeResourceValue(null, name, 0)
    if (fontRes != 0) {
        return fetchFontFromResources(context, fontRes)
    }
    return null
}

private fun fetchFontFromStylesXml(context: Context, attrs: AttributeSet, fontId: Int): Typeface? {
    // A value of 0 means the view has no style attribute, so there is nothing to look up.
    if (attrs.styleAttribute == 0) return null

    val customFontsTypedArray = context.obtainStyledAttributes(attrs.styleAttribute, intArrayOf(fontId))

    val font = fetchFontFromTypedArray(context, customFontsTypedArray)
    // The array is recycled after the font is read and must not be used afterwards.
    customFontsTypedArray.recycle()
    return font
}

private fun fetchFontFromThemeXml(context: Context, fontId: Int): Typeface? {
    val customFontsTypedArray = context.obtainStyledAttributes(intArrayOf(fontId))

    val font = fetchFontFromTypedArray(context, customFontsTypedArray)
    customFontsTypedArray.recycle()
    return font
}

fun fetchFont(context: Context, attrs: AttributeSet, fontId: Int): Typeface? {
    return fetchFontFromViewXml(context, attrs, fontId)
        ?: fetchFontFromStylesXml(context, attrs, fontId)
        ?: fetchFontFromThemeXml(context, fontId)
}

/**
 * The pair is ordered italic first and bold second, matching the parameter order of
 * applyCustomSpans.
 */
fun fetchFontAttributes(context: Context, attrs: AttributeSet): Pair<Typeface?, Typeface?> {
    val italicFont = fetchFont(context, attrs, R.attr.fontFamilyItalic)
    val boldFont = fetchFont(context, attrs, R.attr.fontFamilyBold)
    return Pair(italicFont, boldFont)
}

fun applyCustomSpans(text: Spanned, italic: Typeface?, bold: Typeface?): Spanned {
    val spannableString = SpannableString(text)
    val spans: List<StyleSpan> = text.getSpans(
        0,
        text.length,
        Any::class.java
    ).filterIsInstance<StyleSpan>()

    for (span in spans) {
        val customSpan = when {
            // Italic is checked first. A BOLD_ITALIC span (style 3) gets the italic font when one
            // is given, and the bold font only when italic is null.
            span.style and Typeface.ITALIC != 0 && italic != null -> CustomTypefaceSpan(italic)
            span.style and Typeface.BOLD != 0 && bold != null -> CustomTypefaceSpan(bold)
            else -> null
        }

        customSpan?.let {
            // Positions are read from the original text, which the copy was built from, so they
            // match the span's range in the copy.
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)

            spannableString.removeSpan(span)
            // Flags 0 are passed. Spans with no matching font are left as they were.
            spannableString.setSpan(it, start, end, 0)
        }
    }

    return spannableString
}
