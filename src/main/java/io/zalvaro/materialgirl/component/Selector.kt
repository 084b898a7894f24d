package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetSelector {

    /**
     * A default [TextTab] composable that renders an item.
     *
     * @param text String to display in the tab.
     * @param selected Whether this tab is currently selected.
     * @param onClick Callback for when the tab is clicked.
     */
    @Composable
    fun TextTab(
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // A plain Box: TabRow sizes every tab to an equal fixed width and asks the tabs for their
        // intrinsic height, which a BoxWithConstraints (a SubcomposeLayout) cannot answer.
        Box(contentAlignment = Alignment.Center) {
            Tab(
                selected = selected,
                onClick = onClick,
                modifier = Modifier
            ) {
                // zIndex 1f keeps the label above the indicator, which is drawn at 0f.
                Box(
                    modifier = Modifier
                        .padding(horizontal = DevialetTheme.shapes.segmentedControlSelectedPadding)
                        .zIndex(1f)
                ) {
                    Text(
                        text = text,
                        style = DevialetTheme.typography.segmentedControlTitle.copy(
                            textAlign = TextAlign.Center,
                            color = if (selected) DevialetTheme.colorScheme.textPrimary else DevialetTheme.colorScheme.textSecondary
                        )
                    )
                }
            }
        }
    }

    /**
     * Internal selection indicator for the Devialet selector.
     *
     * Displays an animated background pill behind the selected tab.
     *
     * @param tabPositions Positions of the tabs within the TabRow.
     * @param selectedTabIndex Index of the currently selected tab.
     */
    @Composable
    internal fun Indicator(
        tabPositions: List<TabPosition>,
        selectedTabIndex: Int
    ) {
        // Width and offset share one spring so the pill resizes and slides together.
        val animationSpec = spring(
            stiffness = Spring.StiffnessMedium,
            visibilityThreshold = Dp.VisibilityThreshold
        )

        val indicatorOffset = tabPositions[selectedTabIndex]
        val segmentedControlTabPadding = PaddingValues(horizontal = DevialetTheme.shapes.segmentedControlSelectedPadding)

        // The pill is narrower than the tab by the start and end padding, e.g. a 120dp tab with
        // 8dp each side gives 104dp. The padding is always resolved as left-to-right.
        val animatedWidth by animateDpAsState(
            indicatorOffset.width - segmentedControlTabPadding.calculateStartPadding(LayoutDirection.Ltr) - segmentedControlTabPadding.calculateEndPadding(
                LayoutDirection.Ltr
            ), label = "indicatorWidth", animationSpec = animationSpec
        )
        // Shifting by the start padding centres the narrowed pill inside its tab.
        val animatedOffset by animateDpAsState(
            indicatorOffset.left + segmentedControlTabPadding.calculateStartPadding(
                LayoutDirection.Ltr
            ), label = "indicatorOffset", animationSpec = animationSpec
        )

        Box(
            modifier = Modifier
                .layout { measurable, constraints ->
                    val indicatorWidth = animatedWidth.roundToPx()
                    // Forcing min and max width to the animated value overrides the full width
                    // that fillMaxSize would take, while the height still fills the row.
                    val placeable =
                        measurable.measure(constraints.copy(minWidth = indicatorWidth, maxWidth = indicatorWidth))
                    layout(placeable.width, placeable.height) {
                        // placeRelative mirrors the x offset in right-to-left layouts.
                        placeable.placeRelative(animatedOffset.roundToPx(), 0)
                    }
                }
                .fillMaxSize()
                .zIndex(0f)
                .background(
                    DevialetTheme.colorScheme.backgroundNeutral400, DevialetTheme.shapes.segmentedControlSelectedShape
                )
        )
    }
}

/**
 * Devialet selectors enable users to select between two or more options.
 *
 * @param modifier Modifier applied to the selector.
 * @param items List of selectable [T] items.
 * @param selected Currently selected item.
 * @param onItemSelected Callback invoked when a new item is selected.
 * @param tabs Composable function to render each tab.
 */
@Composable
fun <T : Any> DevialetSelector(
    modifier: Modifier = Modifier,
    items: List<T>,
    selected: T,
    onItemSelected: (T) -> Unit,
    tabs: @Composable ((T) -> Unit) = { item ->
        DevialetSelector.TextTab(
            item.toString(),
            item == selected,
        ) { onItemSelected(item) }
    }
) {
    // selected must be one of items; indexOf gives -1 otherwise, which the indicator then uses as
    // an index.
    val selectedIndex = items.indexOf(selected)

    // The container colours are Unspecified and the divider is empty, so only the background drawn
    // by the modifier chain shows behind the tabs.
    TabRow(
        selectedTabIndex = selectedIndex,
        indicator = { tabPositions -> DevialetSelector.Indicator(tabPositions, selectedIndex) },
        divider = {},
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.segmentedControlMinHeight)
            .clip(DevialetTheme.shapes.segmentedControlShape)
            .background(color = DevialetTheme.colorScheme.backgroundNeutral100)
            .padding(DevialetTheme.shapes.segmentedControlPadding)
    ) {
        // Tabs are emitted in list order. The default renderer labels them with toString and marks
        // one selected by equality.
        items.forEach { tabs(it) }
    }
}

@PreviewLightDark
@Composable
private fun PreviewDevialetSelector() {
    ColorSchemeColumnPreview {
        val items = listOf("Item 1", "Item 2", "Item 3")
        var selected by remember { mutableStateOf(items[0]) }

        DevialetSelector(
            items = items,
            selected = selected,
            onItemSelected = { selected = it }
        )
    }
}
