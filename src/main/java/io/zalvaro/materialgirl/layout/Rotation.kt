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
    // Reports the measured, unrotated size of the swapped-constraint content. The layer rotation
    // below does not change this size.
    layout(placeable.width, placeable.height) {
        placeable.placeRelativeWithLayer(0, 0) {
            // The rotation pivots on the layer's default transform origin, its center.
            rotationZ = if (startSideUp) 90f else -90f
        }
    }
}
