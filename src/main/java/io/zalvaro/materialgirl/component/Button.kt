package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview

// Lays out every Devialet button variant under a header: plain, with an icon, and disabled with an icon.
@Preview
@Composable
private fun DevialetButtonPreview() {
    // One painter is remembered here and shared by every icon variant below. rememberVectorPainter
    // is composable, so it has to be called in this scope and not at file level.
    val icon = rememberVectorPainter(Icons.Filled.Build)
    // The 300 dp cap comes before fillMaxWidth so buttons fill the column only up to 300 dp.
    // Reversed, fillMaxWidth would fix the width to the column first and the cap could no longer
    // narrow it.
    val modifier = Modifier
        .widthIn(max = 300.dp)
        .fillMaxWidth()

    // Each section is one header plus three buttons, four items, so 12 items per column fits
    // exactly three sections and no section splits across columns. Twelve sections give 48 items,
    // and the marquee group adds a header and four buttons, so 53 items fill four full columns and
    // leave the marquee group alone in a fifth. Changing the buttons per section or this count
    // breaks that alignment.
    ColorSchemeFlowColumnPreview(verticalSpacing = 10.dp, maxItemsInEachColumn = 12) {
        // Base tinted button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base tinted button",
        )
        // Every section keeps the same three-item order: plain, with an icon, then disabled with
        // an icon. Variants stay comparable row by row, and the column count above depends on this
        // order.
        DevialetTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        // Disabled is only previewed with an icon; no section has a disabled button without one.
        DevialetTintedButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Small tinted button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small tinted button",
        )
        // Small sizes share the capped modifier with the base size, so any size difference comes
        // from the component itself and not from this preview.
        DevialetSmallTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetSmallTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetSmallTintedButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Large tinted button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large tinted button",
        )
        DevialetLargeTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetLargeTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetLargeTintedButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Base bold button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base bold button",
        )
        DevialetBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetBoldButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Small bold button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small bold button",
        )
        DevialetSmallBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetSmallBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetSmallBoldButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Large bold button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large bold button",
        )
        DevialetLargeBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetLargeBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetLargeBoldButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Base outline button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base outline button",
        )
        DevialetOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetOutlineButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Small outline button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small outline button",
        )
        DevialetSmallOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetSmallOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetSmallOutlineButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Large outline button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large outline button",
        )
        DevialetLargeOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetLargeOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetLargeOutlineButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Base ghost button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base ghost button",
        )
        // The no-op click handlers do nothing when tapped; only the rendering of each variant is
        // under test here.
        DevialetGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button"
        )
        DevialetGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button",
            icon = icon
        )
        DevialetGhostButton(
            modifier = modifier,
            enabled = false,
            onClick = { },
            text = "This is a button",
            icon = icon
        )

        // Small ghost button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small ghost button",
        )
        DevialetSmallGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button"
        )
        DevialetSmallGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button",
            icon = icon
        )
        DevialetSmallGhostButton(
            modifier = modifier,
            enabled = false,
            onClick = { },
            text = "This is a button",
            icon = icon
        )

        // Large ghost button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large ghost button",
        )
        DevialetLargeGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button"
        )
        DevialetLargeGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button",
            icon = icon
        )
        DevialetLargeGhostButton(
            modifier = modifier,
            enabled = false,
            onClick = { },
            text = "This is a button",
            icon = icon
        )

        // Marquee buttons
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Marquee button",
        )
        // Only the four base-size styles get a long label, each with an icon. The text is long
        // enough to overflow the 300 dp cap, so this row shows the overflowing text. Small, large
        // and disabled buttons are not previewed with long text.
        DevialetTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
        DevialetBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
        DevialetOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
        DevialetGhostButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
    }
}
