package io.zalvaro.blaze.home.settings.twix.orientation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.materialgirl.modifier.devialetSection

/**
 * Shared single instance of the warning screen, fixed to the Wall orientation with a no-op
 * callback. The 16 dp padding comes before devialetSection, so it sits outside the section.
 */
internal object `ComposableSingletons$TwixOrientationWarningDialogKt` {

  /**
   * Composable lambda instance used in TwixOrientationWarningDialog.kt:
   * the warning screen for the wall orientation with a no-op callback.
   */
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_344547611`: @Composable () -> Unit = {
    TwixOrientationWarningScreen(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .devialetSection(),
      orientation = OrientationState.Orientation.Wall,
    ) {}
  }
}
