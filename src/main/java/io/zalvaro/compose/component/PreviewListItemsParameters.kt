/*
 * Supplies list item previews as a label, an optional description and an optional icon with a
 * flag, in four combinations.
 */
package io.zalvaro.compose.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

// Common parameter provider for showing all item types
internal class PreviewListItemsParameters : PreviewParameterProvider<Triple<String, String?, Pair<ImageVector, Boolean>?>> {
    /**
     * let binds the Star icon once, so the last two entries differ only in their Boolean.
     */
    override val values = Icons.Default.Star.let {
        sequenceOf(
            Triple("Label", null, null),
            Triple("Label", "Description", null),
            Triple("Label", "Description", it to false),
            Triple("Label", "Description", it to true)
        )
    }
}
