/*
 * Shared stroke widths and rounded cap for the circular progress indicator.
 */
package io.zalvaro.compose.component

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object DevialetCircularProgressDefaults {
    val strokeThin = 2.dp
    val strokeThick = 4.dp
    val strokeCap = StrokeCap.Round
}
