/*
 * Shows the success step of the duo-creation flow. The first overload reads the latest success
 * state from the view model, turns it into plain values and passes them to the second overload,
 * which builds the flow-step layout. Back and the done button both call the same player-selector
 * callback. When the screen first appears, two short haptic pulses fire. Two previews render the
 * second overload, one for a Duo system and one for a Loop system.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.blaze.common.resources.drawable.productStackPainterResources
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.materialgirl.R as MaterialGirlR
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Entry point that holds state. Until a success state is seen, it renders with an empty name, the
 * Duo type and the fallback from orUnknown for both product types.
 */
@Composable
fun CreateDuoScreens.SuccessScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel(),
    onGoToPlayerSelector: () -> Unit,
) {
    // Only success states are collected; the initial value is the current state if it already is a success.
    val state by viewModel.state.filterIsInstance<CreateDuoFlow.State.Success>()
        .collectAsState(remember { viewModel.state.value as? CreateDuoFlow.State.Success })
    // onClickBack and onClickNext both receive onGoToPlayerSelector, so leaving this step either
    // way lands on the player selector.
    SuccessScreen(
        modifier = modifier,
        systemName = state?.systemName.orEmpty(),
        systemType = state?.systemType ?: System.Type.Duo,
        firstProductType = state?.productTypes?.first.orUnknown(),
        secondProductType = state?.productTypes?.second.orUnknown(),
        onClickBack = onGoToPlayerSelector,
        onClickNext = onGoToPlayerSelector,
    )

    val haptic = LocalHapticFeedback.current
    // The Unit key makes this run once each time the screen enters composition. Recompositions
    // from new success states do not restart it, so the pulses fire at about 150 ms and 300 ms
    // only once.
    LaunchedEffect(Unit) {
        delay(150)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        delay(150)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}

/**
 * This overload takes only plain values and callbacks, so previews can render it without a view
 * model.
 */
@Composable
fun CreateDuoScreens.SuccessScreen(
    modifier: Modifier = Modifier,
    systemName: String,
    systemType: System.Type,
    firstProductType: ProductType,
    secondProductType: ProductType,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
) {
    // System back is routed to onClickBack instead of the default back behaviour.
    BackHandler(onBack = onClickBack)
    // Only a Loop system gets a description formatted with the system name. Duo and every other
    // type share the stereo text, so the Duo preview's name never appears in the description.
    val description = if (systemType == System.Type.Loop) {
        stringResource(R.string.systemSettings_createDualAmplifier_success_description, systemName)
    } else {
        stringResource(R.string.setup_productReadyStereo_successDescription)
    }
    // The two product types are stacked in order, first then second, to form the header image.
    DevialetFlowStep(
        modifier = modifier,
        title = stringResource(R.string.setup_productReadyStereo_successHeadline),
        description = description,
        topIcon = painterResource(MaterialGirlR.drawable.ico_check),
        imageStack = productStackPainterResources(listOf(firstProductType, secondProductType)),
        navigation = { DevialetNavigationBar(modifier = Modifier.padding(top = 12.dp), title = "") },
    ) {
        DevialetLargeBoldButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClickNext,
            text = stringResource(R.string.generic_button_done),
        )
    }
}

@Composable
private fun PreviewCreateDuoSuccess() = DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    // Covers the non-Loop branch with two different finishes of the same product family.
    CreateDuoScreens.SuccessScreen(
        systemName = "Standard Loudspeaker",
        systemType = System.Type.Duo,
        firstProductType = ProductType.Paco.DarkChrome(),
        secondProductType = ProductType.Paco.Gold(),
        onClickBack = {},
        onClickNext = {},
    )
}

@Composable
private fun PreviewCreateDuoSuccessDualAmplifier() = DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    // Covers the Loop branch, where "Dual Amplifier" is inserted into the description.
    CreateDuoScreens.SuccessScreen(
        systemName = "Dual Amplifier",
        systemType = System.Type.Loop,
        firstProductType = ProductType.Phoenix.Classic,
        secondProductType = ProductType.Phoenix.Classic,
        onClickBack = {},
        onClickNext = {},
    )
}
