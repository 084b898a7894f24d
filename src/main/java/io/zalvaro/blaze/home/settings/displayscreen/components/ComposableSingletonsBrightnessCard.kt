/*
 * Shows a BrightnessCard whose value lives in remembered local state. It starts at 80 and is
 * rewritten on each change so the card recomposes.
 */
package io.zalvaro.blaze.home.settings.displayscreen.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf

internal val brightnessCardLambda: @Composable ColumnScope.() -> Unit = {
  val ledBrightness = remember { mutableIntStateOf(80) }
  BrightnessCard(
    brightness = ledBrightness.intValue,
    onBrightnessChanged = {
      ledBrightness.intValue = it
    },
  )
}
