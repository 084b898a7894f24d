package io.zalvaro.blaze.view.text

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

private val TAG = LogTag.newTag("Io.Dvlt.Blaze.View.Text.DvltTextUtils")

/**
 * Fetch a font from resources
 *
 * @param context: Android Context
 * @param fontRes: Resource id of the font
 *
 * @return A [Typeface] or null if it can't find or fetch the desired font
 */
private fun fetchFontFromResources(context: Context, @FontRes fontRes: Int): Typeface? {
    return try {
        // A missing or unloadable font throws here. It becomes null so fetchFont can try the next
        // source.
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        DvltLog.e(TAG, "Could not find font")
        null
    }
}

/**
 * Fetch a font via a [TypedArray]
 *
 * We don't use the [TypedArray.getFont], the resource id is read and resolved instead
 *
 * @param context: Android Context
 * @param typedArray: The TypedArray object to fetch the font from
 *
 * @return A [Typeface] or null if it can't find or fetch the desired font
 */
private fun fetchFontFromTypedArray(context: Context, typedArray: TypedArray): Typeface? {
    // The font attribute is the only entry of the array
    val resourceId = typedArray.getResourceId(0, 0)
    // 0 means the attribute is absent or is not a resource reference.
    return if (resourceId != 0) fetchFontFromResources(context, resourceId) else null
}

/**
 * Fetch a font by looking into the view's xml
 *
 * @param context The Android context
 * @param attrs: The view's attribute to fetch the data from
 * @param fontId: The font attribute id, whose entry name is looked up in the xml
 *
 * @return A [Typeface] or null if it can't find or fetch the desired font
 */
private fun fetchFontFromViewXml(context: Context, attrs: AttributeSet, @AttrRes fontId: Int): Typeface? {
    // The attribute is found by its entry name with a null namespace. 0 comes back when it is
    // absent.
    val attrFontName = context.resources.getResourceEntryName(fontId)
    val attrFontId = attrs.getAttributeResourceValue(null, attrFontName, 0)
    return if (attrFontId != 0) fetchFontFromResources(context, attrFontId) else null
}

/**
 * Fetch a font by looking into the style xml associated to the view
 *
 * @param context The Android context
 * @param attrs: The view's attribute to fetch the data from
 * @param fontId: The font attribute id
 *
 * @return A [Typeface] or null if it can't find or fetch the desired font
 */
private fun fetchFontFromStylesXml(context: Context, attrs: AttributeSet, @AttrRes fontId: Int): Typeface? {
    // The view has no style= attribute, so the theme lookup is left to handle it.
    if (attrs.styleAttribute == Resources.ID_NULL) return null
    // Single-element array, which is why fetchFontFromTypedArray reads index 0.
    val typedArray = context.obtainStyledAttributes(attrs.styleAttribute, intArrayOf(fontId))
    // The array is recycled whether or not a font was found.
    return fetchFontFromTypedArray(context, typedArray).also { typedArray.recycle() }
}

/**
 * Fetch a font by looking into the current theme attributes
 *
 * @param context The Android context
 * @param fontId: The font attribute id
 *
 * @return A [Typeface] or null if it can't find or fetch the desired font
 */
private fun fetchFontFromThemeXml(context: Context, @AttrRes fontId: Int): Typeface? {
    val typedArray = context.obtainStyledAttributes(intArrayOf(fontId))
    return fetchFontFromTypedArray(context, typedArray).also { typedArray.recycle() }
}

/**
 * Fetch the font required in preference order:
 *   1. In view's xml
 *   2. In Style xml
 *   3. In Theme xml
 *
 * @param context The Android context
 * @param attrs: The view's attribute to fetch the data from
 * @param fontId: The font attribute id
 *
 * @return A [Typeface] or null if it can't find or fetch the desired font
 */
fun fetchFont(context: Context, attrs: AttributeSet, @AttrRes fontId: Int): Typeface? {
    // The first non-null result wins. A reference that fails to load also falls through to the
    // next source.
    return fetchFontFromViewXml(context, attrs, fontId)
        ?: fetchFontFromStylesXml(context, attrs, fontId)
        ?: fetchFontFromThemeXml(context, fontId)
}

/**
 * Fetch both italic and bold font
 *
 * @param context The Android context
 * @param attrs: The view's attribute to fetch the data from
 *
 * @return A pair of [Typeface] or null if it can't find or fetch the desired fonts
 */
fun fetchFontAttributes(context: Context, attrs: AttributeSet): Pair<Typeface?, Typeface?> {
    return attrs.run {
        // Italic comes first and bold second; DvltButton reads the pair in that order.
        fetchFont(context, this, R.attr.fontFamilyItalic) to fetchFont(context, this, R.attr.fontFamilyBold)
    }
}

/**
 * Overrides builtin font styling from [Typeface.ITALIC] and [Typeface.BOLD] to System's add spans
 *
 * @param italicFont: The font family to set for italic
 * @param boldFont: The font family to set for bold
 *
 * @return A copy of the text with the custom spans applied
 */
fun Spanned.applyCustomSpans(italicFont: Typeface?, boldFont: Typeface?): Spanned {
    // Spans are replaced on this copy; the receiver is left unchanged.
    val builder = SpannableString(this)
    // The map result is discarded; it runs only for the span replacement.
    this
        .getSpans(0, length, Any::class.java)
        .filterIsInstance<StyleSpan>() // Filter the type we are interested in
        .map { span -> // Generate a list of pairs (font to apply, span)
            val spanToInsert: CustomTypefaceSpan? = when {
                (span.style and Typeface.ITALIC) != 0 && italicFont != null -> CustomTypefaceSpan(italicFont)
                (span.style and Typeface.BOLD) != 0 && boldFont != null -> CustomTypefaceSpan(boldFont)
                else -> null
            }
            // If it's found the system span, remove it and add OUR span instead
            spanToInsert?.also {
                builder.run {
                    val start = getSpanStart(span)
                    val end = getSpanEnd(span)
                    removeSpan(span)
                    // The new span keeps the old span's start and end.
                    setSpan(it, start, end, 0)
                }
            }
        }
    return builder
}
