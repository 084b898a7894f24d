/*
 * Draws a painter as a material3 Icon fixed at 24 dp. contentDescription defaults to null, so the
 * icon has no accessibility label unless the caller passes one.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

object DevialetToggleIconButton {
    @Composable
    fun Icon(
        painter: Painter,
        contentDescription: String? = null,
    ) = Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.size(24.dp)
    )
}
