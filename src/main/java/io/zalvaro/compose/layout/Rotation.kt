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
    // The reported size is the size measured with swapped constraints. The rotation happens in the
    // graphics layer around its centre, so it changes drawing only, not the bounds.
    layout(placeable.width, placeable.height) {
        placeable.placeRelativeWithLayer(0, 0) {
            rotationZ = if (startSideUp) 90f else -90f
        }
    }
}
