/*
 * Provides themed pieces for a text field: a single-line placeholder, a supporting message, a
 * clickable trailing icon and a check mark. Each one reads its colours, sizes and text styles from
 * DevialetTheme, so changing the theme restyles all of them together.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetTextField {

    @Composable
    fun Placeholder(text: String) = Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = DevialetTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Start,
        maxLines = 1,
        style = DevialetTheme.typography.inputTitle
    )

    @Composable
    fun SupportingText(
        text: String,
        error: Boolean = false,
        enabled: Boolean = true,
    ) = Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color= when {
            // The branches are checked in order, so error wins over disabled: with error = true
            // and enabled = false the text still takes the critical colour, not the secondary one.
            error -> DevialetTheme.colorScheme.backgroundCritical
            !enabled -> DevialetTheme.colorScheme.textSecondary
            else -> DevialetTheme.colorScheme.textPrimary
        },
        textAlign = TextAlign.Start,
        style = DevialetTheme.typography.inputSupportMessage
    )

    /**
     * The inner Icon call passes contentDescription, modifier and tint, which this function does
     * not declare, so it goes to material3 Icon. The clickable has no ripple indication and
     * exposes a Button role. When enabled is false it ignores taps and switches to the secondary
     * tint.
     */
    @Composable
    fun Icon(painter: Painter, enabled: Boolean = true, onClick: () -> Unit) = Icon(
        painter = painter,
        // FIXME: add content description
        contentDescription = null,
        modifier = Modifier
            .size(DevialetTheme.shapes.inputTrailingIconSize)
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        tint = if (enabled) {
            DevialetTheme.colorScheme.iconPrimary
        } else {
            DevialetTheme.colorScheme.iconSecondary
        },
    )

    /**
     * This check mark is not interactive. Unlike Icon above, it is sized by inputCheckIconSize and
     * tinted with the active background colour.
     */
    @Composable
    fun CheckIcon() = Icon(
        painter = painterResource(id = R.drawable.ico_check),
        contentDescription = null,
        modifier = Modifier.size(DevialetTheme.shapes.inputCheckIconSize),
        tint = DevialetTheme.colorScheme.backgroundActive,
    )
}
