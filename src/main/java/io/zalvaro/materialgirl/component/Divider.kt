/*
 * Themed divider composables that wrap the Material 3 horizontal and vertical dividers, taking
 * thickness from the theme's shapes and color from its color scheme. The labelled variant puts a
 * padded text between two weighted lines in a row, and the list-item variants use the page
 * background color rather than a neutral one.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.compose.foundation.layout.Arrangement

/**
 * Shows both horizontal forms stacked with 16 dp between them.
 */
@Composable
private fun PreviewDevialetDivider() {
    ColorSchemeColumnPreview(spacing = 16.dp) {
        DevialetHorizontalDivider(Modifier.fillMaxWidth())
        DevialetHorizontalDivider(Modifier.fillMaxWidth(),text = "Hello")
    }
}


@Composable
fun DevialetHorizontalDivider(modifier: Modifier = Modifier) {
    // The arguments are positional: modifier, then thickness.
    HorizontalDivider(
        modifier,
        DevialetTheme.shapes.dividerHeight,
        color = DevialetTheme.colorScheme.backgroundNeutral100
    )
}

/**
 * The text parameter has no default, so a call with only a modifier goes to the overload above.
 */
@Composable
fun DevialetHorizontalDivider(
    modifier: Modifier = Modifier,
    text: String
) {
    // Vertical centering lines the two rules up with the middle of the label.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    )  {
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = DevialetTheme.shapes.dividerHeight,
            color = DevialetTheme.colorScheme.borderNeutral100
        )
        Text(
            text = text,
            modifier = Modifier.padding(10.dp),
            color = DevialetTheme.colorScheme.textSecondary

        )
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = DevialetTheme.shapes.dividerHeight,
            color = DevialetTheme.colorScheme.borderNeutral100
        )
    }
}

@Composable
fun DevialetVerticalDivider(modifier: Modifier = Modifier) {
    // Here the shared dividerHeight sets the line's width, not its height.
    VerticalDivider(
        modifier,
        DevialetTheme.shapes.dividerHeight,
        color = DevialetTheme.colorScheme.backgroundNeutral100
    )
}

@Composable
fun DevialetListItemHorizontalDivider(modifier: Modifier = Modifier) {
    // Uses pageBackgroundMain, matching the vertical list-item variant below.
    HorizontalDivider(
        modifier,
        DevialetTheme.shapes.dividerHeight,
        color = DevialetTheme.colorScheme.pageBackgroundMain
    )
}

@Composable
fun DevialetListItemVerticalDivider(modifier: Modifier = Modifier) {
    VerticalDivider(
        modifier,
        DevialetTheme.shapes.dividerHeight,
        color = DevialetTheme.colorScheme.pageBackgroundMain
    )
}
