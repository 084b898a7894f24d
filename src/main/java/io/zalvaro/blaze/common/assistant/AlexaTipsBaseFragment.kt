/*
 * Shows a text wrapped in quote marks, with only the two added quote characters drawn at double
 * size and in the Alexa blue colour.
 */
package io.zalvaro.blaze.common.assistant

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import io.zalvaro.bigwilliestyle.R

abstract class AlexaTipsBaseFragment : Fragment() {
    protected fun setupSubtitleView(text: String, textView: TextView) {
        // The quotes make every result at least two characters long, so the spans below stay in
        // range: "Hi" becomes a 4-character string, spans cover 0..1 and 3..4, and an empty text
        // still gives 0..1 and 1..2.
        val congratsFormatted = "\"$text\""
        val colorBlue = ResourcesCompat.getColor(resources, R.color.alexa_blue, null)

        val spannable = SpannableString(congratsFormatted)
        spannable.setSpan(RelativeSizeSpan(2f), 0, 1, 0)
        spannable.setSpan(
            RelativeSizeSpan(2f),
            congratsFormatted.length - 1,
            congratsFormatted.length,
            0
        )
        spannable.setSpan(
            ForegroundColorSpan(colorBlue),
            0,
            1,
            0
        )
        spannable.setSpan(
            ForegroundColorSpan(colorBlue),
            congratsFormatted.length - 1,
            congratsFormatted.length,
            0
        )

        textView.text = spannable
    }
}
