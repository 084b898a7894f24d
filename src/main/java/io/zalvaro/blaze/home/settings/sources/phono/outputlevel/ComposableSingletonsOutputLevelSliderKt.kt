package io.zalvaro.blaze.home.settings.sources.phono.outputlevel

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetSliderDefaults

/**
 * Thumb of the output level slider.
 */
internal val lambda1: @Composable (SliderState) -> Unit =
    {
        DevialetSliderDefaults.Thumb(R.drawable.ico_latency_thumb)
    }
