/*
 * Draws an alert as a clipped, tinted row: optional leading content, a title filling the remaining
 * width, and optional trailing content. Gaps around the title are added only on sides that
 * actually have content. Tapping is enabled only when a handler is passed. A private preview
 * renders one clickable alert with a short title inside ColorSchemeColumnPreview.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.common.TextSamples
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun DevialetAlert(
    modifier: Modifier = Modifier,
    title: String,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // With no leading content the gap is zero, so the title starts right at the row's padding
    // instead of being indented by an empty space.
    val alertLeadingGap = if (startContent != null) DevialetTheme.shapes.alertLeadingIconandTitleGap else 0.dp
    val alertTrailingGap = if (endContent != null) DevialetTheme.shapes.alertTitleandTrailingIconGap else 0.dp
    // Modifier order matters: clip comes before clickable and background, so the ripple and fill
    // stay inside alertShape, and padding comes last, so the padded area is painted too.
    Row(
        modifier =
            modifier
                .clip(shape = DevialetTheme.shapes.alertShape)
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
                .background(color = DevialetTheme.colorScheme.backgroundNeutral200)
                .padding(
                    horizontal = DevialetTheme.shapes.alertPaddingHorizontal,
                    vertical = DevialetTheme.shapes.alertPaddingVertical,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Invoked with the Row as receiver, so the caller's content can use RowScope modifiers
        // such as weight or align.
        startContent?.invoke(this)
        Text(
            modifier =
                Modifier
                    .weight(1F)
                    .padding(start = alertLeadingGap, end = alertTrailingGap),
            text = title,
            textAlign = TextAlign.Start,
            color = DevialetTheme.colorScheme.textPrimary,
            style = DevialetTheme.typography.alertTitle,
        )
        endContent?.invoke(this)
    }
}

@Preview
@Composable
private fun AlertPreview() {
    ColorSchemeColumnPreview(spacing = 10.dp) {
        DevialetAlert(
            title = TextSamples.LOREM_IPSUM_SHORT,
            onClick = {},
        )
    }
}
