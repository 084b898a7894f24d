package io.zalvaro.compose.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

// Measures the content with swapped width/height constraints and rotates it by a quarter turn.
fun Modifier.layoutVertically(startSideUp: Boolean) = layout { measurable, constraints ->
    val placeable = measurable.measure(
        Constraints(
            minWidth = constraints.minHeight,
            maxWidth = constraints.maxHeight,
            minHeight = constraints.minWidth,
            maxHeight = constraints.maxWidth
        )
    )
    // The reported size swaps the measured width and height. The rotation happens in the
    // graphics layer around its centre, so the content is offset to keep that centre in the bounds' middle.
    layout(placeable.height, placeable.width) {
        placeable.placeRelativeWithLayer(
            (placeable.height - placeable.width) / 2,
            (placeable.width - placeable.height) / 2
        ) {
            rotationZ = if (startSideUp) 90f else -90f
        }
    }
}
