/*
 * Hosts PowerOffMode with two separate remembered states: an enabled flag starting true and a
 * delay starting at 20, passed as delayMinutes.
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
 * Clicks only toggle enabled and leave delay untouched, while each reported delay replaces the
 * stored one.
 */
internal val powerOffModeLambda: @Composable ColumnScope.() -> Unit = {
    var enabled by remember { mutableStateOf(true) }
    var delay by remember { mutableIntStateOf(20) }
    PowerOffMode(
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
