/*
 * Shows the screen for a failed rename: a warning icon, an error headline and a description above
 * a stack of the system's product images, with one button that leaves the flow. The view-model
 * overload reads the product types from the view model's flow and hands them to the stateless
 * overload. The preview calls the stateless overload directly with fixed types. The back gesture
 * and the button both call the same exit callback.
 */
package io.zalvaro.blaze.home.settings.rename.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.productStackPainterResources
import io.zalvaro.blaze.home.settings.rename.RenameViewModel
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * By default the view model comes from `viewModel()`. The exit callback is passed on under the
 * name onExit.
 */
@Composable
fun RenameScreens.FailureScreen(
    modifier: Modifier = Modifier,
    viewModel: RenameViewModel = viewModel(),
    onGoToPlayerSelector: () -> Unit
) {
    with(viewModel.flow) {
        // The nested `with` makes the target product list the receiver, so `this` below is that
        // list and not the flow.
        with(targetSystemProductTypes) {
            FailureScreen(
                modifier = modifier,
                systemProductTypes = this,
                onExit = onGoToPlayerSelector
            )
        }
    }
}

@Composable
fun RenameScreens.FailureScreen(
    modifier: Modifier = Modifier,
    systemProductTypes: List<ProductType>,
    onExit: () -> Unit
) {
    // Back presses are caught and sent to onExit, so the system back gesture goes to the same
    // place as the button.
    BackHandler(onBack = onExit)

    with(systemProductTypes) {
        // The image stack is built from the receiver list. The navigation bar gets an empty title.
        DevialetFlowStep(
            modifier = modifier,
            title = stringResource(R.string.systemSettings_renameError_headline),
            description = stringResource(R.string.systemSettings_renameError_description),
            topIcon = painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning),
            imageStack = productStackPainterResources(this),
            navigation = { DevialetNavigationBar(Modifier.fillMaxWidth(), "") }
        ) {
            // The button uses a string resource from the setup flow for its label.
            DevialetLargeBoldButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.setup_productReadyMono_button),
                onClick = onExit
            )
        }
    }
}

@Composable
@Preview
private fun PreviewRenameFailure() {
    // Two product types of one family in different finishes fill the preview's image stack.
    val productTypes = listOf(ProductType.Paco.DarkChrome(), ProductType.Paco.Gold())
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        with(RenameScreens) {
            FailureScreen(
                modifier = Modifier.devialetFullScreenModal().padding(top = 12.dp),
                systemProductTypes = productTypes,
                onExit = {}
            )
        }
    }
}
