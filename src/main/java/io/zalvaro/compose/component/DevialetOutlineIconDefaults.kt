package io.zalvaro.compose.component

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The round outline drawn around an outline icon: box size, border width and glyph inset. */
object DevialetOutlineIconDefaults {
    val iconSize = 48.dp
    val iconOutlineShape: Shape = CircleShape
    val iconBorderWidth = 1.dp
    val iconPadding = 12.dp
}
