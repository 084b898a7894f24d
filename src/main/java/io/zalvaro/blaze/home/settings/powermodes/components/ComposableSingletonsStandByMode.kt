/*
 * Hosts StandByMode with an enabled flag starting true and a delay starting at 20, passed as
 * delayMinutes, each kept in its own remembered state.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Clicks only flip enabled, so the delay chosen before disabling is still there after re-enabling.
 */
internal val standByModeLambda: @Composable ColumnScope.() -> Unit = {
    var enabled by remember { mutableStateOf(true) }
    var delay by remember { mutableIntStateOf(20) }
    StandByMode(
        enabled = enabled,
        delayMinutes = delay,
        onClick = {
            enabled = !enabled
        },
        onDelayChange = {
            delay = it
        },
    )
}
