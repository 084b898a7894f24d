/*
 * Holds one stored DevialetCircularProgress. Padding comes before size, so the 80 dp indicator has
 * 80 dp of space on each side, 240 dp overall.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsProgressIndicator {
    val lambda410374847: @Composable () -> Unit = {
        DevialetCircularProgress(
            modifier = Modifier
                .padding(80.dp)
                .size(80.dp)
        )
    }
}
