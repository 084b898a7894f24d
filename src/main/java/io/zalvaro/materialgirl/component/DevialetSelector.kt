/*
 * Provides a segmented-control selector made of text tabs and a pill-shaped indicator that slides
 * behind the selected tab. TextTab draws with an infinite zIndex and Indicator with zIndex 1f, so
 * among siblings the labels and their click targets stay above the pill. Indicator animates the
 * pill's left and right edges separately from the TabPosition list whenever selectedIndex changes.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetSelector {

    @Composable
    fun TextTab(title: String, selected: Boolean, onSelected: () -> Unit) {
        val shapes = DevialetTheme.shapes
        // Removes the control's padding from both sides; for example, a 40.dp minimum with 4.dp
        // padding leaves 32.dp for the tab.
        val minHeight = shapes.segmentedControlMinHeight -
                shapes.segmentedControlPadding * 2
        val textColor =
            if (selected) DevialetTheme.colorScheme.textPrimary
            else DevialetTheme.colorScheme.textSecondary
        // Passing null for indication disables the ripple, so only the text colour and the sliding
        // indicator show the selection. Role.Tab reports the box to accessibility services as a
        // tab.
        Box(modifier = Modifier
            .zIndex(Float.POSITIVE_INFINITY)
            .clickable(
                interactionSource = null,
                indication = null,
                role = Role.Tab,
                onClick = onSelected
            )
            .heightIn(min = minHeight)
            .padding(DevialetTheme.shapes.segmentedControlSelectedPadding),
            contentAlignment = Alignment.Center) {
            Text(
                text = title.toUpperCase(Locale.current),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DevialetTheme.typography.segmentedControlTitle)
        }
    }

    @Composable
    internal fun Indicator(tabPositions: List<TabPosition>, selectedIndex: Int) {
        // An out-of-range index draws no pill at all instead of animating it to 0.dp.
        if (selectedIndex < 0 || selectedIndex >= tabPositions.size) {
            return
        }
        val transition = updateTransition(selectedIndex,
            label = "selectorTransition")
        // A damping ratio of 1f with stiffness 400f settles without overshoot. Falling back to
        // 0.dp covers a list that shrank while the transition still targets an old index.
        val indicatorStart by transition.animateDp(
            transitionSpec = { spring(1f, 400f) },
            label = "indicatorStart"
        ) { tabPositions.getOrNull(it)?.left ?: 0.dp }

        val indicatorEnd by transition.animateDp(
            transitionSpec = { spring(1f, 400f) },
            label = "indicatorEnd"
        ) { tabPositions.getOrNull(it)?.right ?: 0.dp }
        Box(
            Modifier
                .fillMaxSize().zIndex(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // Width is end minus start. Moving from a 0–100.dp tab to a 100–160.dp tab slides the
            // offset from 0 to 100 while the width shrinks from 100 to 60.
            Box(
                modifier = Modifier
                    .width(indicatorEnd - indicatorStart)
                    .fillMaxHeight()
                    .offset(x = indicatorStart)
                    .background(
                        color = DevialetTheme.colorScheme.backgroundNeutral400,
                        shape = DevialetTheme.shapes.segmentedControlSelectedShape)
            )
        }
    }

}
