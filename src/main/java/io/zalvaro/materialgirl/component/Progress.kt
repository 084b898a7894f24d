package io.zalvaro.materialgirl.component

import androidx.collection.intListOf
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The list includes -10 and 110, beyond the 0 to 100 range, plus both bounds, so the row shows
 * out-of-range inputs next to normal ones.
 */
internal val ProgressPreviewOne: @Composable FlowRowScope.() -> Unit = {
    val values = intListOf(-10, 0, 10, 30, 60, 80, 95, 100, 110)
    repeat(values.size) { DevialetCircularProgress(value = values[it]) }

    val progress = remember { mutableIntStateOf(20) }
    DevialetCircularProgress(value = progress.intValue)

    DevialetCircularProgress()

    // Cycles the progress through the values forwards, then backwards, one second each
    LaunchedEffect(Unit) {
        while (isActive) {
            for (i in values.indices) {
                progress.intValue = values[i]
                delay(1_000)
            }
            // Each pass starts where the previous ended, so 110 and -10 each stay shown for two
            // seconds rather than one.
            for (i in values.lastIndex downTo 0) {
                progress.intValue = values[i]
                delay(1_000)
            }
        }
    }
}
