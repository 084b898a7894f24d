package io.zalvaro.compose.component

import androidx.compose.ui.unit.dp

/**
 * Insets of the card scaffold: the card's margin from the screen edges, and the gap above its top
 * bar.
 */
object DevialetScaffoldDefaults {
    val cardScaffoldHorizontalPadding = 16.dp
    val cardScaffoldVerticalPadding = 24.dp
    val cardScaffoldtopBarPadding = 8.dp
}
