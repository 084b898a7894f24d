/*
 * Holds two composable lambdas for the amplifier pairing instructions step. One is a preview that
 * renders the whole step screen in a full-screen modal with callbacks that do nothing. The other
 * is a column body that shows only the pairing illustration.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal

/**
 * Both callbacks are empty, so back and next do nothing here; the 12 dp top padding is chained
 * after the full-screen modal modifier.
 */
internal val amplifierPairingInstructionsPreview: @Composable () -> Unit = {
  CreateDuoScreens.AmplifierPairingInstructions(
      modifier = Modifier.devialetFullScreenModal().padding(top = 12.dp),
      onClickBack = {},
      onClickNext = {},
  )
}

/**
 * The ColumnScope receiver is what makes weight(1f) available, so the image takes the column's
 * remaining height; Fit scales it inside that space, keeping its aspect ratio, and the null
 * description leaves it out of accessibility.
 */
internal val amplifierPairingInstructionsFlowStep: @Composable ColumnScope.() -> Unit = {
  Image(
      painterResource(R.drawable.device_phoenix_classic_duo_pairing),
      null,
      modifier =
          Modifier.fillMaxWidth().weight(1f),
      alignment = Alignment.Center,
      contentScale = ContentScale.Fit,
  )
}
