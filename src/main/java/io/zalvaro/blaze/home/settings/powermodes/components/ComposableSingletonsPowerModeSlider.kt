/*
 * Drives PowerModeSlider from a remembered int state starting at 120 and passed as delaySeconds.
 * Each delay change the slider reports overwrites that state, so the next recomposition shows it.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal val powerModeSliderLambda: @Composable ColumnScope.() -> Unit = {
    var state by remember {
        mutableIntStateOf(120)
    }
    PowerModeSlider(
        delaySeconds = state,
        onDelayChange = {
            state = it
        },
    )
}
