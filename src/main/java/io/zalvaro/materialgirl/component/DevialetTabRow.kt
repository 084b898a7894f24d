/*
 * Builds a tab with an icon over a label, and an underline indicator that slides between tabs. The
 * tab fades to the theme's disabled alpha when it is not selected. The indicator animates its left
 * and right edges with springs keyed on the selected index. It reads the edges from a list of
 * TabPosition values. The caller owns selection: it passes selected and selectedIndex and updates
 * them from onClick.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetTabRow {

    @Composable
    fun IconTextTab(
        text: String,
        icon: Painter,
        selected: Boolean,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // Unselected tabs use the disabled alpha even when enabled, and the alpha modifier covers
        // the whole column so icon and label fade together.
        val contentAlpha = if (selected) 1.0f else DevialetTheme.colorScheme.disabledAlpha
        // Passing null for both interactionSource and indication means no ripple shows on press.
        // Role.Tab tells accessibility services the element is a tab.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = null,
                    indication = null,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick
                )
                .alpha(contentAlpha)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 32 dp size with 6 dp padding on every side leaves a 20 dp area for the icon.
            // contentDescription is null, so the icon is not announced separately from the label.
            Icon(
                painter = icon,
                modifier = Modifier
                    .size(32.dp)
                    .padding(6.dp),
                contentDescription = null
            )
            // The label is uppercased with the current locale and may wrap to two lines before it
            // is ellipsized.
            Text(
                text = text.toUpperCase(Locale.current),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DevialetTheme.typography.tabNavigationTitle
            )
        }
    }

    @Composable
    internal fun Indicator(
        tabPositions: List<TabPosition>,
        selectedIndex: Int
    ) {
        // An index outside the list draws nothing, for example -1 or an index left over after tabs
        // were removed.
        if (selectedIndex < 0 || selectedIndex >= tabPositions.size) return
        // One transition drives both edges, so they start from the same change of selectedIndex.
        val transition = updateTransition(selectedIndex, label = "selectorTransition")
        // Each edge uses spring(1.0f, 400.0f), where a damping ratio of 1 means no overshoot.
        // getOrNull covers a target index that no longer exists and falls back to 0 dp.
        val indicatorStart by transition.animateDp(
            transitionSpec = { spring(1.0f, 400.0f) },
            label = "indicatorStart"
        ) { index ->
            tabPositions.getOrNull(index)?.left ?: 0.dp
        }
        val indicatorEnd by transition.animateDp(
            transitionSpec = { spring(1.0f, 400.0f) },
            label = "indicatorEnd"
        ) { index ->
            tabPositions.getOrNull(index)?.right ?: 0.dp
        }

        // A full-size overlay with zIndex 1 is drawn above sibling content, and the underline is
        // aligned to its start edge.
        Box(
            Modifier
                .fillMaxSize()
                .zIndex(1.0f),
            contentAlignment = Alignment.CenterStart,
        ) {
            val color = DevialetTheme.colorScheme.textPrimary
            val strokePx = 2.dp
            // The width is end minus start. Moving from a tab spanning 0–90 dp to one spanning
            // 90–180 dp keeps the width at 90 dp while the offset goes from 0 to 90 dp.
            Box(
                Modifier
                    .width(indicatorEnd - indicatorStart)
                    .fillMaxHeight()
                    .offset(x = indicatorStart)
                    .drawBehind {
                        // Rounded underline along the bottom edge of the selected tab span
                        val strokeWidthPx = strokePx.toPx()
                        // The line's centre sits half a stroke above the bottom, so the full 2 dp
                        // thickness lies inside the box. The round caps reach half a stroke past
                        // each end.
                        drawLine(
                            color = color,
                            strokeWidth = strokeWidthPx,
                            start = Offset(0.0f, size.height - strokeWidthPx / 2),
                            end = Offset(size.width, size.height - strokeWidthPx / 2),
                            cap = StrokeCap.Round
                        )
                    }
            )
        }
    }
}
