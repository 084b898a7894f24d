/*
 * Hosts AlwaysOnMode inside a column scope with a locally remembered on/off flag that each click
 * flips, which recomposes the component with the new value.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal val alwaysOnModeLambda: @Composable ColumnScope.() -> Unit = {
    var state by remember {
        // Starts off, and remember keeps the flag across recompositions.
        mutableStateOf(false)
    }
    AlwaysOnMode(
        state = state,
        onClick = {
            state = !state
        },
    )
}
