/*
 * Renders PowerModeCard with fixed label and description text, an empty content slot, and a
 * remembered selection flag that each selection flips.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal val `powerModeCardLambda` =
    @Composable
    fun ColumnScope.() {
        var state by
            remember {
                mutableStateOf(false)
            }
        PowerModeCard(
            label = "Label",
            description = "Description",
            selected = state,
            onSelected = {
                state = !state
            },
            content = powerModeCardContentLambda,
        )
    }

/**
 * The card's content slot gets this empty lambda, so the card shows nothing beyond what
 * PowerModeCard itself draws.
 */
internal val `powerModeCardContentLambda` = @Composable {}
