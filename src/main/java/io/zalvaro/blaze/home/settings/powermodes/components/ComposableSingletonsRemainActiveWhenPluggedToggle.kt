/*
 * Shows RemainActiveWhenPluggedToggle with a fixed label and a remembered flag that starts true.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Any value the toggle passes to onEnabledChange is ignored, because each call simply inverts the
 * remembered flag.
 */
internal val remainActiveWhenPluggedToggleLambda: @Composable () -> Unit = {
    var state by remember {
        mutableStateOf(true)
    }
    RemainActiveWhenPluggedToggle(
        label = "Mania B",
        enabled = state,
        onEnabledChange = {
            state = !state
        },
    )
}
