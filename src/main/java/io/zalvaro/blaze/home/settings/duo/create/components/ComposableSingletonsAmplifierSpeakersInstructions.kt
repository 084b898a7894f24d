/*
 * Holds two composable lambdas for the amplifier speakers instructions step. One is a preview that
 * renders the whole screen in a full-screen modal with empty callbacks. The other is a column body
 * that shows only the speakers illustration.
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
 * Next and back are passed in the reverse order from the pairing preview, which is fine because
 * both are named arguments; neither does anything.
 */
internal val amplifierSpeakersInstructionsPreview: @Composable () -> Unit = {
  CreateDuoScreens.AmplifierSpeakersInstructions(
      modifier = Modifier.devialetFullScreenModal().padding(top = 12.dp),
      onClickNext = {},
      onClickBack = {},
  )
}

/**
 * This must run inside a Column because weight(1f) comes from ColumnScope; the image fills the
 * width and the leftover height, is centered, and is scaled by Fit without cropping.
 */
internal val amplifierSpeakersInstructionsFlowStep: @Composable ColumnScope.() -> Unit = {
  Image(
      painterResource(R.drawable.device_phoenix_classic_duo_speakers),
      null,
      modifier =
          Modifier.fillMaxWidth().weight(1f),
      alignment = Alignment.Center,
      contentScale = ContentScale.Fit,
  )
}
