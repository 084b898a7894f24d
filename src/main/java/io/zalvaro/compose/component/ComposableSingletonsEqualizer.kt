/*
 * Holds three stored composable lambdas that pass a gain, a category or a label to the matching
 * DevialetEqualizerDefaults renderer.
 */
package io.zalvaro.compose.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEqualizer {
    val lambda1569033826: @Composable (Float) -> Unit = { gain ->
        DevialetEqualizerDefaults.Gain(gain)
    }

    val lambda159189928: @Composable (String) -> Unit = { category ->
        DevialetEqualizerDefaults.Category(category)
    }

    /**
     * The label may be of any type and is turned into text with toString.
     */
    val lambda1663350891: @Composable (Any) -> Unit = { label ->
        DevialetEqualizerDefaults.Label(label.toString())
    }
}
