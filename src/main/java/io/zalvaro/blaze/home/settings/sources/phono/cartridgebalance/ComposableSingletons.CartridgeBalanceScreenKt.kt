/*
 * Keeps a single composable slider thumb lambda, created once and reused, that draws the
 * ico_latency_thumb drawable.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetSliderDefaults

internal object `ComposableSingletons$CartridgeBalanceScreenKt` {
  /**
   * The SliderState parameter is unused, so the thumb's appearance never changes with the slider's
   * position.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: @Composable (SliderState) -> Unit = composableLambdaInstance(1034864935, false, @Composable { _: SliderState ->
    DevialetSliderDefaults.Thumb(R.drawable.ico_latency_thumb)
  }) as @Composable (SliderState) -> Unit
}
