/*
 * Keeps one reusable composable slider thumb lambda, created once, that draws the
 * ico_latency_thumb drawable for this slider.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetSliderDefaults

internal object `ComposableSingletons$CapacitanceLoadingSliderKt` {
  /**
   * The incoming SliderState is discarded, so the thumb renders the same image whatever value is
   * selected.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: @Composable (SliderState) -> Unit = composableLambdaInstance(-49625259, false, @Composable { _: SliderState ->
    DevialetSliderDefaults.Thumb(R.drawable.ico_latency_thumb)
  }) as @Composable (SliderState) -> Unit
}
