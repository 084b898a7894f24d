/*
 * Shows one instruction step of the create-duo flow: a headline, a description, a full-width
 * speaker illustration, a navigation bar with a back arrow, and a Next button. One overload takes
 * its callbacks from CreateDuoViewModel, sending Next to acknowledgeInstructions and Back to back.
 * The other overload takes plain callbacks and draws the screen. Both system back and the bar's
 * arrow call the same back callback.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders the step in the dark scheme with no-op callbacks, so no view model is needed.
 */
@Preview
@Composable
private fun PreviewCreateDuoAmplifierSpeakersInstructions() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        CreateDuoScreens.AmplifierSpeakersInstructions(
            onClickBack = {},
            onClickNext = {}
        )
    }
}

/**
 * viewModel() gets the CreateDuoViewModel from the nearest ViewModelStoreOwner, so screens sharing
 * that owner share one instance.
 */
@Composable
fun CreateDuoScreens.AmplifierSpeakersInstructions(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel()
) {
    CreateDuoScreens.AmplifierSpeakersInstructions(
        modifier = modifier,
        onClickNext = viewModel::acknowledgeInstructions,
        onClickBack = viewModel::back
    )
}

@Composable
fun CreateDuoScreens.AmplifierSpeakersInstructions(
    modifier: Modifier = Modifier,
    onClickNext: () -> Unit,
    onClickBack: () -> Unit,
) {
    // While this step is composed, system back runs onClickBack instead of the default back
    // handling.
    BackHandler(onBack = onClickBack)
    DevialetFlowStep(
        modifier = modifier,
        title = stringResource(R.string.systemSettings_createDualAmplifier_instructions2_headline),
        description = stringResource(R.string.systemSettings_createDualAmplifier_instructions2_description),
        illustration = { Image(painterResource(R.drawable.device_phoenix_classic_duo_speakers), null, Modifier.fillMaxWidth(), contentScale = ContentScale.Fit) },
        navigation = {
            DevialetNavigationBar(
                modifier = Modifier.fillMaxWidth(),
                onClickBack = onClickBack,
                title = ""
            )
        },
        actions = {
            DevialetLargeBoldButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickNext,
                text = stringResource(R.string.generic_button_next)
            )
        }
    )
}
