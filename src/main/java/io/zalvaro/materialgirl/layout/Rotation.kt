package io.zalvaro.materialgirl.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

// Measures the content with width and height constraints swapped, then rotates it by a quarter turn
fun Modifier.layoutVertically(startSideUp: Boolean): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(
        Constraints(
            minWidth = constraints.minHeight,
            maxWidth = constraints.maxHeight,
            minHeight = constraints.minWidth,
            maxHeight = constraints.maxWidth
        )
    )
    // Reports the rotated size of the swapped-constraint content, offsetting the placement so the
    // rotated content fills this size.
    layout(placeable.height, placeable.width) {
        placeable.placeRelativeWithLayer(
            (placeable.height - placeable.width) / 2,
            (placeable.width - placeable.height) / 2
        ) {
            // The rotation pivots on the layer's default transform origin, its center.
            rotationZ = if (startSideUp) 90f else -90f
        }
    }
}
