/*
 * Holds four fixed composable lambdas for the latency screen. Three render the slider's current,
 * minimum and maximum value labels, and one shows a full-width banner with a title and description
 * from string resources, drawn inside an animated visibility scope.
 */
package io.zalvaro.blaze.home.settings.systemlatency

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetBanner
import io.zalvaro.materialgirl.component.DevialetSlider

object ComposableSingletonsSystemLatencyScreen {
  /**
   * Formats the slider's integer value with a millisecond suffix, for example 40 becomes "40 ms".
   */
  internal val lambda15984720: @Composable (Int) -> Unit = { value ->
    DevialetSlider.ValueLabel("$value ms")
  }

  /**
   * The Int argument is ignored, so the label always shows the same resource text whatever the
   * value; the max label below works the same way.
   */
  internal val lambda1424195471: @Composable (Int) -> Unit = {
    DevialetSlider.MinValueLabel(
      stringResource(R.string.systemSettings_lowLatency_productItemDescription1),
    )
  }

  internal val lambda1462561074: @Composable (Int) -> Unit = {
    DevialetSlider.MaxValueLabel(
      stringResource(R.string.systemSettings_lowLatency_productItemDescription2),
    )
  }

  /**
   * Declared on AnimatedVisibilityScope, so it can only be called inside an AnimatedVisibility
   * content block and appears or disappears with that animation.
   */
  internal val lambda205046859: @Composable AnimatedVisibilityScope.() -> Unit = {
    val title = stringResource(R.string.settingslatency_bluetoothConnexionBanner_title)
    val description =
      stringResource(R.string.settingslatency_bluetoothConnexionBanner_description)
    DevialetBanner(
      modifier = Modifier.fillMaxWidth(),
      title = title,
      description = description,
    )
  }
}
