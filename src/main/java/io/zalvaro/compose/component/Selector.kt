/*
 * Draws a segmented selector: a tab row of uppercase labels with a sliding pill behind the
 * selected one. The caller owns the selected index. DevialetSelector passes that index to each tab
 * and to the indicator, and only reports taps through onItemSelected. The indicator reads the tab
 * edges measured by TabRow and animates toward them. Z-index values keep the labels painted above
 * the pill.
 */
package io.zalvaro.compose.component

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview
@Composable
private fun Preview() {
    // The selection is held in state so that taps in an interactive preview move the indicator.
    var selected by remember { mutableStateOf(0) }
    val items = listOf("Low", "High", "Plane")
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            DevialetSelector(
                items = items,
                selectedItemIndex = selected,
                onItemSelected = { selected = it },
            )
        }
    }
}


/**
 * Devialet's Selector, a row of tabs letting the user pick one of the given items.
 */
@Composable
fun DevialetSelector(
    items: List<String>,
    selectedItemIndex: Int,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    containerShape: Shape = DevialetTheme.shapes.button,
    selectorShape: Shape = DevialetTheme.shapes.button,
    containerColor: Color = DevialetTheme.colorScheme.neutralLowContrast,
    selectorColor: Color = DevialetTheme.colorScheme.neutralMediumContrast,
    contentColor: Color = DevialetTheme.colorScheme.content,
) {
    // The empty divider lambda removes TabRow's default divider line, and the clip gives the whole
    // row containerShape.
    TabRow(
        selectedTabIndex = selectedItemIndex,
        modifier = modifier.clip(containerShape),
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = { tabPositions ->
            DevialetCustomIndicator(
                tabPositions = tabPositions,
                selectedIndex = selectedItemIndex,
                selectorShape = selectorShape,
                selectorColor = selectorColor,
            )
        },
        divider = {}
    ) {
        // Each tab reports its own index on click. At most one tab is marked selected, and none is
        // when selectedItemIndex matches no index.
        items.forEachIndexed { index, item ->
            DevialetCustomSelectorTab(
                text = item,
                selected = selectedItemIndex == index,
                selectorColor = selectorColor,
                contentColor = contentColor,
                onClick = { onItemSelected(index) }
            )
        }
    }
}

@Composable
private fun DevialetCustomSelectorTab(
    text: String,
    selected: Boolean,
    selectorColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // The indicator Box sits in the same layout at zIndex 1f, so the higher value here keeps each
    // label drawn over the pill. Both content colors are selectorColor, so the tab's tint does not
    // change with selection. The label colour is set separately through contentColor.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .zIndex(6f)
            .clip(CircleShape),
        selectedContentColor = selectorColor,
        unselectedContentColor = selectorColor,
    ) {
        Text(
            text.toUpperCase(Locale.current),
            color = contentColor,
            style = DevialetTheme.typography.button
        )
    }
}

@Composable
private fun DevialetCustomIndicator(
    tabPositions: List<TabPosition>,
    selectedIndex: Int,
    selectorShape: Shape,
    selectorColor: Color,
) {
    // An index outside the measured tabs, such as -1 or any index when items is empty, draws no
    // indicator at all.
    if (selectedIndex !in tabPositions.indices) {
        return
    }

    // Both edges share one transition keyed on the index and use the same critically damped spring
    // (dampingRatio 1f), so the pill settles without overshoot.
    val transition = updateTransition(
        targetState = selectedIndex,
        label = "Selector animation",
    )
    val indicatorStart by transition.animateDp(
        transitionSpec = { spring(dampingRatio = 1f, stiffness = 400f) },
        label = "Indicator start animation"
    ) {
        // getOrNull falls back to 0.dp instead of throwing if an index the transition still holds
        // has no tab position.
        tabPositions.getOrNull(it)?.left ?: 0.dp
    }
    val indicatorEnd by transition.animateDp(
        transitionSpec = { spring(dampingRatio = 1f, stiffness = 400f) },
        label = "Indicator end animation"
    ) {
        tabPositions.getOrNull(it)?.right ?: 0.dp
    }
    // The pill is aligned to the start, sized to end minus start, then shifted by start. For
    // example, moving from a 0–100dp tab to a 100–200dp tab slides start from 0 to 100 and end
    // from 100 to 200, so the width stays 100dp.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .width(indicatorEnd - indicatorStart)
            .fillMaxHeight()
            .offset(x = indicatorStart)
            .background(selectorColor, selectorShape)
            .zIndex(1f)
    )
}
