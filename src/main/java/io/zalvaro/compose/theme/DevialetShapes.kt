package io.zalvaro.compose.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The shapes the components read from DevialetTheme.shapes: a corner scale for cards, list items
 * and sheets, the pill of buttons and selectors, and the round dot of the pager indicator.
 */
data class DevialetShapes(
    val cornerExtraSmall: CornerBasedShape = RoundedCornerShape(4.dp),
    val cornerSmall: CornerBasedShape = RoundedCornerShape(8.dp),
    val cornerMedium: CornerBasedShape = RoundedCornerShape(12.dp),
    val cornerLarge: CornerBasedShape = RoundedCornerShape(16.dp),
    val cornerExtraLarge: CornerBasedShape = RoundedCornerShape(28.dp),
    val button: CornerBasedShape = RoundedCornerShape(50),
    val pageIndicator: CornerBasedShape = CircleShape,
)
