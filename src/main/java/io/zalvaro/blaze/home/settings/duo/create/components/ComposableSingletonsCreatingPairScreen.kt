/*
 * Preview lambda that renders the creating-pair screen in a full-screen modal, with isDuo set to
 * true.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal

internal val creatingPairScreenPreview: @Composable () -> Unit = {
  CreateDuoScreens.CreatingPairScreen(
      Modifier.devialetFullScreenModal(),
      isDuo = true
  )
}
