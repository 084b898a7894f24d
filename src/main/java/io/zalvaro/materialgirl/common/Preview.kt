/*
 * Renders preview content once per color scheme, on a black backdrop that scrolls. Each scheme
 * gets its own DevialetTheme and a panel with a 32dp inset, filled with that scheme's
 * pageBackgroundMain. When running in inspection mode, the fill-size modifiers are skipped, so the
 * preview wraps its content; otherwise the backdrop fills the screen. The Column and FlowRow
 * variants stack the panels top to bottom, while the FlowColumn variant places them side by side.
 * FullScreenModalPreview instead wraps a single scheme in the devialetFullScreenModal modifier.
 */
package io.zalvaro.materialgirl.common

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The content lambda is invoked once per scheme, so each panel holds its own independent
 * composition of it. The spacing value applies only between children inside a panel; adjacent
 * panels get no gap between them.
 */
@Suppress("DEPRECATION")
@Composable
fun ColorSchemeColumnPreview(
    colorSchemes: List<DevialetColorScheme> = colorSchemesToPreview,
    spacing: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // Inside an IDE preview, LocalInspectionMode is true, so the backdrop sizes to its panels
    // instead of filling the available space.
    val isInspection = LocalInspectionMode.current
    Column(
        modifier = Modifier
            .background(Color.Black)
            .then(if (isInspection) Modifier else Modifier.fillMaxSize())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Panels follow list order, so the defaults put dark above light; an empty list leaves
        // only the black backdrop.
        colorSchemes.forEach { scheme ->
            DevialetTheme(colorScheme = scheme) {
                // This background is read inside DevialetTheme, so it picks up the current
                // scheme's color rather than the outer one.
                Column(
                    modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(spacing, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { content() }
            }
        }
    }
}

/**
 * Wrapping only starts a new column when height runs out, because the default maxItemsPerColumn of
 * Int.MAX_VALUE sets no item cap. The 16dp horizontal default separates the wrapped columns within
 * one panel.
 */
@Suppress("DEPRECATION")
@Composable
fun ColorSchemeFlowColumnPreview(
    colorSchemes: List<DevialetColorScheme> = colorSchemesToPreview,
    horizontalSpacing: Dp = 16.dp,
    verticalSpacing: Dp = 0.dp,
    maxItemsPerColumn: Int = Int.MAX_VALUE,
    content: @Composable FlowColumnScope.() -> Unit
) {
    val isInspection = LocalInspectionMode.current
    // A horizontally scrolling Row lays the panels out left to right, so comparing schemes never
    // needs vertical room.
    Row(
        modifier = Modifier
            .background(Color.Black)
            .then(if (isInspection) Modifier else Modifier.fillMaxSize())
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        colorSchemes.forEach { scheme ->
            DevialetTheme(colorScheme = scheme) {
                // Outside inspection, fillMaxHeight is applied before padding, so each panel's
                // background spans the full height while items stay inset by 32dp.
                FlowColumn(
                    modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .then(if (isInspection) Modifier else Modifier.fillMaxHeight())
                        .padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(verticalSpacing, Alignment.Top),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.Start),
                    maxItemsInEachColumn = maxItemsPerColumn,
                    content = content
                )
            }
        }
    }
}

@Suppress("DEPRECATION")
@Composable
fun ColorSchemeFlowRowPreview(
    colorSchemes: List<DevialetColorScheme> = colorSchemesToPreview,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    maxItemsPerRow: Int = Int.MAX_VALUE,
    content: @Composable FlowRowScope.() -> Unit
) {
    val isInspection = LocalInspectionMode.current
    // This variant uses Arrangement.Top, unlike the centered column variant, so panels stack from
    // the top edge.
    Column(
        modifier = Modifier
            .background(Color.Black)
            .then(if (isInspection) Modifier else Modifier.fillMaxSize())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        colorSchemes.forEach { scheme ->
            DevialetTheme(colorScheme = scheme) {
                // fillMaxWidth comes before background, so outside inspection the scheme color
                // covers the full row width; the padding then insets the items.
                FlowRow(
                    modifier = Modifier
                        .then(if (isInspection) Modifier else Modifier.fillMaxWidth())
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .padding(32.dp),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(verticalSpacing, Alignment.Top),
                    maxItemsInEachRow = maxItemsPerRow,
                    content = content
                )
            }
        }
    }
}

@Composable
fun FullScreenModalPreview(
    colorScheme: DevialetColorScheme = DevialetColorScheme.dark,
    content: @Composable BoxScope.() -> Unit
) {
    // Only one scheme is shown here, and the default is dark.
    DevialetTheme(colorScheme = colorScheme) {
        Box(
            modifier = Modifier
                .devialetFullScreenModal()
                .padding(top = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * This list is internal, so it is shared as the default by the three multi-scheme previews in this
 * module.
 */
internal val colorSchemesToPreview: List<DevialetColorScheme> = listOf(
    DevialetColorScheme.dark,
    DevialetColorScheme.light
)
