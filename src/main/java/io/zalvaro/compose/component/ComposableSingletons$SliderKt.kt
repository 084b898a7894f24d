/*
 * Holds two shared slider slot lambdas that take a SliderState: the first ignores the state and
 * draws the default thumb with a null argument, the second hands the state to the default track.
 */
package io.zalvaro.compose.component

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

object `ComposableSingletons$SliderKt` {
  internal val `lambda$_1982172129`: @Composable (SliderState) -> Unit = { _ -> DevialetSliderDefaults.Thumb(null) }
  internal val `lambda$631826570`: @Composable (SliderState) -> Unit = { sliderState -> DevialetSliderDefaults.Track(sliderState = sliderState) }
}
