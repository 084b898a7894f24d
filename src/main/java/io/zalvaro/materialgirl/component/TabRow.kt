/*
 * Builds a generic tab row on Material 3's TabRow, letting the caller draw one tab per item and
 * mapping the selected item to its index. That index drives both the selection and the custom
 * indicator, and the divider is dropped.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Preview: three Int items drawn as padded spacers.
 */
@Preview
@Composable
private fun PreviewDevialetTabRow() {
    ColorSchemeColumnPreview {
        DevialetTabRow(
            items = listOf(0, 1, 2),
            selected = 0,
            tabs = {
                Spacer(Modifier.padding(8.dp))
            }
        )
    }
}

@Composable
fun <T>DevialetTabRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    selected: T,
    tabs: @Composable (T) -> Unit
) {
    // indexOf picks the first equal item, so duplicates select the earlier one; an absent
    // selection gives -1, passed unchanged to TabRow and the indicator.
    val currentItem = items.indexOf(selected)

    TabRow(
        selectedTabIndex = currentItem,
        modifier = modifier,
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        indicator = { tabPositions: List<TabPosition> ->
            DevialetTabRow.Indicator(tabPositions, currentItem)
        },
        divider = {}
    ) {
        // Tabs inherit textPrimary as LocalContentColor, since the row's own contentColor is left
        // Unspecified.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.textPrimary) {
            items.forEach { item ->
                tabs(item)
            }
        }
    }
}
