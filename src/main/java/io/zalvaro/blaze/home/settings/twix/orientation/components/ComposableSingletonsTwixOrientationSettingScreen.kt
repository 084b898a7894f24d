/*
 * Holds one shared composable lazy-list item that draws the orientation mode section header, full
 * width with 8dp below, like the header item in TwixOrientationSettingScreen.
 */
package io.zalvaro.blaze.home.settings.twix.orientation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetHeader

internal object ComposableSingletonsTwixOrientationSettingScreen {
  @JvmField
  val lambda: @Composable LazyItemScope.() -> Unit = {
    DevialetHeader(
      modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom =
          8.dp),
      text = stringResource(R.string.twixSettings_orientation_mode_section),
    )
  }
}
