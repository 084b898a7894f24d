/*
 * Shows a string resource inside Compose through a platform TextView, so link spans in the string
 * stay tappable. The factory builds the view once with gravity, text appearance, colour and text.
 * update applies the same settings again on each recomposition, so later changes to the parameters
 * reach the view.
 */
package io.zalvaro.blaze.common.compose.component

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import io.zalvaro.bigwilliestyle.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun TextWithLinks(
    @StringRes stringResId: Int,
    modifier: Modifier = Modifier,
    @StyleRes styleResId: Int = R.style.DvltText_Body2,
    gravity: Int = Gravity.NO_GRAVITY,
    textColor: Color = DevialetTheme.colorScheme.textPrimary
) {
    // Converted to an ARGB int because the TextView setters take ints. The int also serves as a
    // remember key.
    val colorArgb = textColor.toArgb()

    val factory = remember(gravity, styleResId, colorArgb, stringResId) {
        { context: Context ->
            TextView(context).apply {
                this.gravity = gravity
                // The appearance is applied before the colours, so any colour in the style is then
                // overridden by textColor.
                TextViewCompat.setTextAppearance(this, styleResId)
                setTextColor(colorArgb)
                setLinkTextColor(colorArgb)
                setText(stringResId)
                // Needed for taps on link spans to open them. It is set only here, because the
                // view keeps it across updates.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    // The factory runs only when the view is first created, so update repeats every setting except
    // the movement method.
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = { textView ->
            textView.gravity = gravity
            TextViewCompat.setTextAppearance(textView, styleResId)
            textView.setTextColor(colorArgb)
            textView.setLinkTextColor(colorArgb)
            textView.setText(stringResId)
        },
    )
}

@Preview
@Composable
private fun TextWithLinksPreview() {
    // Four identical calls, shown in the preview's column.
    ColorSchemeColumnPreview {
        TextWithLinks(
            stringResId = io.zalvaro.blaze.R.string.googleCast_configuration_setup_description,
        )
        TextWithLinks(
            stringResId = io.zalvaro.blaze.R.string.googleCast_configuration_setup_description,
        )
        TextWithLinks(
            stringResId = io.zalvaro.blaze.R.string.googleCast_configuration_setup_description,
        )
        TextWithLinks(
            stringResId = io.zalvaro.blaze.R.string.googleCast_configuration_setup_description,
        )
    }
}
