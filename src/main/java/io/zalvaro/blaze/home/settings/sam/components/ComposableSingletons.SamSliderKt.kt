/*
 * Holds one shared composable slider thumb lambda that draws the ico_latency_thumb drawable; it is
 * built once and reused.
 */
package io.zalvaro.blaze.home.settings.sam.components

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetSliderDefaults

internal object `ComposableSingletons$SamSliderKt` {
  /**
   * The SliderState argument is ignored, so the thumb looks identical at every slider value.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: @Composable (SliderState) -> Unit = composableLambdaInstance(1211761848, false, @Composable { _: SliderState ->
    DevialetSliderDefaults.Thumb(R.drawable.ico_latency_thumb)
  }) as @Composable (SliderState) -> Unit
}
