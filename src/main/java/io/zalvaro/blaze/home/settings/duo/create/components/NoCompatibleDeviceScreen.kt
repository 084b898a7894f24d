/*
 * Shows the duo-creation step telling the user that no compatible product is available to pair
 * with the base product. The view-model-bound overload reads the base product type from the flow
 * state and passes it to the stateless overload. The stateless overload picks the wording by
 * product kind and draws the step. The preview calls the stateless overload with fixed values.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.productStackPainterResources
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Renders the stateless overload in the dark scheme with no-op callbacks and a dark-chrome base
 * product.
 */
@Composable
private fun PreviewCreateDuoNoCompatibleDevice() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CreateDuoScreens.NoCompatibleDeviceScreen(
            modifier = Modifier.devialetFullScreenModal().padding(top = 12.dp),
            baseProductType = ProductType.Paco.DarkChrome(),
            onClickBack = {},
            onClickNext = {}
        )
    }
}

@Composable
fun CreateDuoScreens.NoCompatibleDeviceScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel(),
    onGoBack: () -> Unit,
) {
    // Captured once: the current state cast to NoCompatibleDevice, or null if the flow is in
    // another state. It seeds collectAsState so the first frame already has the product type.
    val initialState = remember { viewModel.state.value as? CreateDuoFlow.State.NoCompatibleDevice }
    // filterIsInstance drops states of other kinds, so the last NoCompatibleDevice value stays
    // shown. If none has been seen, ProductType.Unknown() is used.
    val baseProductType = viewModel.state
        .filterIsInstance<CreateDuoFlow.State.NoCompatibleDevice>()
        .collectAsState(initialState)
        .value?.baseProductType ?: ProductType.Unknown()

    // Back and the accept button both call onGoBack, so either one simply leaves this step.
    NoCompatibleDeviceScreen(
        modifier = modifier,
        baseProductType = baseProductType,
        onClickBack = onGoBack,
        onClickNext = onGoBack,
    )
}

@Composable
fun CreateDuoScreens.NoCompatibleDeviceScreen(
    modifier: Modifier = Modifier,
    baseProductType: ProductType,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
) {
    // System back goes to the same callback as the navigation bar's back action.
    BackHandler(onBack = onClickBack)

    // Amplifiers get the dual-amplifier error text, and every other type gets the generic
    // no-compatible-product text. Both are formatted with genericModelName.
    val description =
        when (baseProductType) {
            is ProductType.Amplifier ->
                stringResource(
                    R.string.systemSettings_createDualAmplifier_error_description,
                    baseProductType.genericModelName
                )

            else ->
                stringResource(
                    R.string.systemSettings_createPairNoCompatibleProduct_description,
                    baseProductType.genericModelName
                )
        }
    // The headline is formatted with the model name. The image stack is a one-item list holding
    // the base product in its MAIN illustration.
    DevialetFlowStep(
        modifier,
        stringResource(
            R.string.systemSettings_createPairNoCompatibleProduct_headline,
            baseProductType.genericModelName
        ),
        description,
        painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning),
        imageStack = productStackPainterResources(
            listOf(baseProductType),
            ProductIllustrationType.MAIN
        ),
        navigation = {
            DevialetNavigationBar(
                modifier = Modifier.fillMaxWidth(),
                title = "",
                onClickBack = onClickBack
            )
        },
        actions = {
            DevialetLargeBoldButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickNext,
                text = stringResource(R.string.generic_button_accept)
            )
        }
    )
}
