/*
 * Wraps the Material 3 Icon at a fixed 24 dp size so every button icon has the same footprint.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

public object DevialetIconButton {
    @Composable
    public fun Icon(painter: Painter, contentDescription: String? = null) {
        // The fully qualified name stops this call from resolving to this object's own Icon.
        androidx.compose.material3.Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp)
        )
    }
}
