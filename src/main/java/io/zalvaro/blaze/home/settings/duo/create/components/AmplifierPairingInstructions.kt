/*
 * Shows the amplifier pairing instructions step of the duo creation flow, with an illustration,
 * text, a back bar and a Next button. A stateful overload reads the view model's state and picks
 * the handlers: Next calls acknowledgeInstructions, and Back calls either the caller's onGoBack or
 * the view model's back. It then hands these to a stateless overload that only lays out the
 * screen. The preview renders the stateless overload with no view model.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Preview
@Composable
private fun PreviewCreateDuoAmplifierPairingInstructions() {
  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    CreateDuoScreens.AmplifierPairingInstructions(
      onClickNext = {},
      onClickBack = {},
    )
  }
}

@Composable
fun CreateDuoScreens.AmplifierPairingInstructions(
  modifier: Modifier = Modifier,
  viewModel: CreateDuoViewModel = viewModel(),
  onGoBack: () -> Unit,
) {
  val state = viewModel.state.collectAsState().value
  // Any other state type gives false, so Back then goes to viewModel.back().
  val exitOnBack = state is CreateDuoFlow.State.AmplifierPairingInstructions && state.exitOnBack
  // Remembering the method reference keeps the same lambda across recompositions while the view
  // model stays the same.
  val acknowledge = remember(viewModel) { viewModel::acknowledgeInstructions }
  val onClickBack =
    remember(exitOnBack, onGoBack, viewModel) {
      {
        if (exitOnBack) {
          onGoBack()
        } else {
          viewModel.back()
        }
      }
    }
  AmplifierPairingInstructions(
    modifier = modifier,
    onClickNext = acknowledge,
    onClickBack = onClickBack,
  )
}

@Composable
fun CreateDuoScreens.AmplifierPairingInstructions(
  modifier: Modifier = Modifier,
  onClickNext: () -> Unit,
  onClickBack: () -> Unit,
) {
  // System back and the bar's back button share one handler, so both act the same way.
  BackHandler(onBack = onClickBack)
  DevialetFlowStep(
    modifier = modifier,
    title = stringResource(R.string.systemSettings_createDualAmplifier_instructions1_headline),
    description = stringResource(R.string.systemSettings_createDualAmplifier_instructions1_description),
    illustration = { Image(painterResource(R.drawable.device_phoenix_classic_duo_pairing), null, Modifier.fillMaxWidth(), contentScale = ContentScale.Fit) },
    navigation = {
      DevialetNavigationBar(
        modifier = Modifier.fillMaxWidth(),
        title = "",
        onClickBack = onClickBack,
      )
    },
    actions = {
      DevialetLargeBoldButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.generic_button_next),
        onClick = onClickNext,
      )
    },
  )
}
