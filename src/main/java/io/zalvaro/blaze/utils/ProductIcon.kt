package io.zalvaro.blaze.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import io.zalvaro.blaze.R

/**
 * A helper to manage presence of icons in strings.
 *
 * An icon tag present in a string will be replaced by the icon
 *
 * I.E: this_is_my_sentence_with_an_icon ICO_LINK -> this_is_my_sentence_with_an_icon *LINK ICON*
 */
object ProductIcon {

    /**
     * Only the first occurrence of the tag is replaced; any later occurrence stays as plain text.
     */
    fun applyTag(text: CharSequence, tag: IconTag, tintColor: Int, context: Context): CharSequence {
        // Search for icon tag within the string
        val index = text.indexOf(tag.value)
        return if (index >= 0) {
            // The span covers the tag's own characters, so the icon is drawn in their place. For
            // example, ICO_LINK at index 10 is spanned from 10 to 18.
            val span = SpannableString(text)
            // Create the link icon
            val linkedImageSpan = ImageSpan(context, tag.res, ImageSpan.ALIGN_BASELINE)
            // Tint to match some text color
            linkedImageSpan.drawable.setTint(tintColor)
            // Apply the span on the string
            span.setSpan(linkedImageSpan, index, index + tag.value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span
        } else {
            // Icon not needed, just return the base string
            text
        }
    }

    /**
     * value is the literal text searched for in strings, and res is the drawable drawn over it.
     */
    enum class IconTag(val value: String, @DrawableRes val res: Int) {
        LINK("ICO_LINK", R.drawable.ico_link_font)
    }
}
