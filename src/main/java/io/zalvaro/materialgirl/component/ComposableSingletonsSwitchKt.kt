/*
 * Provides one FlowRowScope lambda that shows four DevialetSwitch states in a row. Two switches
 * respond to taps and are backed by remembered Boolean state, one starting on and one off. Two are
 * disabled and stay on and off. All four reuse one modifier that draws a dashed border in the
 * theme's borderNeutral200 colour with 2.dp dashes.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

internal object `ComposableSingletons$SwitchKt` {

    /**
     * Each onCheckedChange writes the new value back into remembered state, which recomposes that
     * switch. Without the write, a tap would leave the switch where it was.
     */
    val `lambda$-1063489425`: @Composable() (FlowRowScope.() -> Unit) =
        {
            var checked by remember {
                // Starts true, so the first switch is on when it first appears; remember keeps
                // later toggles across recompositions.
                mutableStateOf(true)
            }
            val containerModifier: Modifier = Modifier
                .dashedBorder(
                    color = DevialetTheme.colorScheme.borderNeutral200,
                    dashWidth = 2.dp
                )
            DevialetSwitch(
                checked = checked,
                onCheckedChange = {
                    checked = it
                },
                modifier = containerModifier,
            )
            var checked2 by remember {
                // This is a separate state holder starting false. Reusing checked here would make
                // both interactive switches flip together.
                mutableStateOf(false)
            }
            DevialetSwitch(
                checked = checked2,
                onCheckedChange = {
                    checked2 = it
                },
                modifier = containerModifier,
            )
            DevialetSwitch(
                checked = true,
                onCheckedChange = {
                    // no action
                },
                modifier = containerModifier,
                enabled = false,
            )
            DevialetSwitch(
                checked = false,
                onCheckedChange = {
                    // no action
                },
                modifier = containerModifier,
                enabled = false,
            )
        }

}
