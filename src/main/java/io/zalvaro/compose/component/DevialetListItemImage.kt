/*
 * Immutable description of the image shown in a list item: painter, placement, padding, alpha and
 * optional colour filter, plus a flag for card display.
 */
package io.zalvaro.compose.component

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DevialetListItemImage(
    val painter: Painter,
    val contentDescription: String?,
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Fit,
    val contentPadding: Dp = 8.dp,
    val alpha: Float = 1f,
    val colorFilter: ColorFilter? = null,
    /**
     * When set to true, the image is displayed as a card.
     */
    val displayAsCard: Boolean = false,
)
