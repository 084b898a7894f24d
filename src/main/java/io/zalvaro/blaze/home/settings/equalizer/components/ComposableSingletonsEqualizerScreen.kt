/*
 * Holds two band-label composables. The first draws the low and high band names as text and a
 * custom band's frequency when it has one. The second draws nothing for any band.
 */
package io.zalvaro.blaze.home.settings.equalizer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.materialgirl.component.DevialetEqualizer

/**
 * Both values are built once with the object, so every caller that passes one gets the same lambda
 * instance on each recomposition.
 */
public object `ComposableSingletons$EqualizerScreenKt` {
    internal val `lambda$968032227`: @Composable (EqualizerState.Band) -> Unit = { band ->
        when (band) {
            is EqualizerState.Band.Low -> {
                DevialetEqualizer.Label(stringResource(R.string.equalizer_lowBandItem))
            }
            is EqualizerState.Band.High -> {
                DevialetEqualizer.Label(stringResource(R.string.equalizer_highBandItem))
            }
            is EqualizerState.Band.Custom -> {
                // Custom bands without a frequency get no label
                band.frequency?.let {
                    DevialetEqualizer.FrequencyLabel(it)
                }
            }
        }
    }

    internal val `lambda$-1366166164`: @Composable (EqualizerState.Band) -> Unit = { _ ->
    }
}
