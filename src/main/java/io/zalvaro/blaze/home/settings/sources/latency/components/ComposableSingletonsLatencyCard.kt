/*
 * Holds a composable lambda, run in a ColumnScope, that shows a LatencyCard for a SpotifyConnect
 * source on the FrontLeft role. It keeps the latency value and a backdrop flag in remembered local
 * state.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.Device

object `ComposableSingletons$LatencyCardKt` {
  internal val `lambda$_1280965753`: @Composable ColumnScope.() -> Unit = @Composable {
    var isBackdropState: MutableState<Boolean> = remember { mutableStateOf(true) }
    // The value starts at 190, inside the maxLatency of 1000 given to the card.
    var valueState: MutableIntState = remember { mutableIntStateOf(190) }
    // A preset click writes a fixed 160 into valueState. onLatencyChange stores the reported value
    // with no clamping to maxLatency here. Each write recomposes the card with the new value.
    LatencyCard(
      sourceType = Source.Type.SpotifyConnect,
      role = Device.Role.FrontLeft,
      value = valueState.intValue,
      maxLatency = 1000,
      presetLatency = 50,
      isBackdrop = isBackdropState.value,
      onPresetClick = {
        valueState.intValue = 160
      },
      onLatencyChange = {
        valueState.intValue = it
      },
    )
  }
}
