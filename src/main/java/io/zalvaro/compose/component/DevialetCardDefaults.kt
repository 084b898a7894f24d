/*
 * Supplies card colors and elevations from DevialetTheme in two variants, flat and elevated, for
 * use with Material 3 cards. Neither variant reacts to state: disabled colors repeat the enabled
 * ones, and every interaction state shares a single elevation.
 */
package io.zalvaro.compose.component

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetTheme

object DevialetCardDefaults {
    /**
     * Disabled colors equal the enabled ones, so a disabled card looks identical to an enabled
     * one.
     */
    @Composable
    fun cardColors(): CardColors = CardDefaults.cardColors(
        containerColor = DevialetTheme.colorScheme.neutralLowContrast,
        contentColor = DevialetTheme.colorScheme.content,
        disabledContentColor = DevialetTheme.colorScheme.content,
        disabledContainerColor = DevialetTheme.colorScheme.neutralLowContrast,
    )

    /**
     * Inverse and onInverse set the elevated card apart from the neutralLowContrast flat card.
     */
    @Composable
    fun elevatedCardColors(): CardColors = CardDefaults.cardColors(
        containerColor = DevialetTheme.colorScheme.inverse,
        contentColor = DevialetTheme.colorScheme.onInverse,
        disabledContentColor = DevialetTheme.colorScheme.onInverse,
        disabledContainerColor = DevialetTheme.colorScheme.inverse,
    )

    /**
     * All six states are 0 dp, so pressing, focusing, hovering or dragging never lifts the card.
     */
    @Composable
    fun cardElevation(): CardElevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        draggedElevation = 0.dp,
        disabledElevation = 0.dp,
    )

    /**
     * Every state is 8 dp, so interaction leaves the elevation unchanged.
     */
    @Composable
    fun elevatedCardElevation(): CardElevation = CardDefaults.elevatedCardElevation(
        defaultElevation = 8.dp,
        pressedElevation = 8.dp,
        focusedElevation = 8.dp,
        hoveredElevation = 8.dp,
        draggedElevation = 8.dp,
        disabledElevation = 8.dp,
    )
}
