/*
 * Renders the create-duo step for the NoAvailableDevice state. The view-model overload reads the
 * flow state, keeps only NoAvailableDevice values and passes their base product type to the
 * stateless overload. That overload draws a warning flow step with the product image, a back bar
 * and an accept button. Both the back and accept actions end in the same onGoBack callback.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import io.zalvaro.blaze.R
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
 * Renders the stateless overload with a fixed product in the dark theme, using no-op callbacks so
 * it needs no view model.
 */
@Composable
private fun PreviewCreateDuoNoAvailableDevice() {
    val productType = ProductType.Paco.Gold()
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CreateDuoScreens.NoAvailableDeviceScreen(
            modifier = Modifier
                .devialetFullScreenModal()
                .padding(top = 12.dp),
            baseProductType = productType,
            onClickBack = {},
            onClickNext = {},
        )
    }
}

/**
 * The default viewModel() resolves the CreateDuoViewModel from the nearest ViewModelStoreOwner, so
 * it shares state with other screens of the flow under the same owner.
 */
@Composable
fun CreateDuoScreens.NoAvailableDeviceScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel(),
    onGoBack: () -> Unit,
) {
    // Only keep states of the NoAvailableDevice kind, starting from the current one if it matches
    val initialState = remember { viewModel.state.value as? CreateDuoFlow.State.NoAvailableDevice }
    // Later states of other kinds are skipped, so the last NoAvailableDevice value stays shown;
    // the value is null until the first match arrives.
    val noAvailableDevice by viewModel.state
        .filterIsInstance<CreateDuoFlow.State.NoAvailableDevice>()
        .collectAsState(initialState)
    // Until a NoAvailableDevice state is seen, ProductType.Unknown() fills in so the texts and
    // images still have a product to format.
    val baseProduct = noAvailableDevice?.baseProductType ?: ProductType.Unknown()

    // Accept and back both call onGoBack, so this step offers no forward path and only leaves the
    // flow.
    NoAvailableDeviceScreen(
        modifier = modifier,
        baseProductType = baseProduct,
        onClickBack = onGoBack,
        onClickNext = onGoBack,
    )
}

@Composable
fun CreateDuoScreens.NoAvailableDeviceScreen(
    modifier: Modifier = Modifier,
    baseProductType: ProductType,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
) {
    // System back goes to the same callback as the bar's back arrow, so both leave the same way.
    BackHandler(onBack = onClickBack)

    // The headline and description both insert the base product's genericModelName, and the image
    // stack holds just that one product.
    DevialetFlowStep(
        modifier = modifier,
        title = stringResource(R.string.systemSettings_createPairNoAvailableProduct_headline, baseProductType.genericModelName),
        description = stringResource(R.string.systemSettings_createPairNoAvailableProduct_description, baseProductType.genericModelName),
        topIcon = painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning),
        imageStack = productStackPainterResources(listOf(baseProductType)),
        navigation = { DevialetNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            onClickBack = onClickBack,
        ) },
        actions = {
            DevialetLargeBoldButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.generic_button_accept),
                onClick = onClickNext,
            )
        }
    )
}
