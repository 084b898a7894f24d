/*
 * Holds a composable lambda that drives PowerOffWithBatteryMode from three local states, starting
 * active, at 20 minutes and with items hidden. Each callback writes back into its state, so the
 * next recomposition shows the change.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object `ComposableSingletons$PowerOffWithBatteryModeKt` {
  internal val `lambda$_1992091172`: @Composable () -> Unit = @Composable {
    // remember keeps each state across recompositions; without it every recomposition would reset
    // the values to their starting ones.
    var activeState: MutableState<Boolean> = remember { mutableStateOf(true) }
    var timeoutMinutesState: MutableState<Int> = remember { mutableStateOf(20) }
    var isVisibleState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // onActiveChange flips the stored flag and does not use any value passed in, while the other
    // two callbacks store what they receive.
    PowerOffWithBatteryMode(
      active = activeState.value,
      timeoutMinutes = timeoutMinutesState.value,
      model = "Mania",
      itemsVisible = isVisibleState.value,
      onActiveChange = {
        activeState.value = !activeState.value
      },
      onTimeoutMinutesChange = {
        timeoutMinutesState.value = it
      },
      onItemsVisibleChange = {
        isVisibleState.value = it
      },
    )
  }
}
