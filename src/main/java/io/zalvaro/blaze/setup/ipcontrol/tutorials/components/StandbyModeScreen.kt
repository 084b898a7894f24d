/*
 * Shows a one-step standby-mode explanation: a scaffold holding a FlowStep with a product
 * illustration, localized title and description, and one acknowledgement button that hands its
 * click straight to the caller.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.FlowStep
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

@Composable
fun StandbyModeScreen(productType: ProductType,
                      onUnderstandClick: () -> Unit) {
    // The picture comes from the productType argument with the MAIN variant, so it matches
    // whatever product the caller passes in.
    val illustration = FlowStep.Illustration.SoloProduct(
        productType,
        ProductIllustrationType.MAIN
    )

    // onClickBack is null, so the only exit this screen wires up is onUnderstandClick; the caller
    // must handle navigation there.
    DevialetScaffold(onClickBack = null) {
        FlowStep(
            Modifier.fillMaxSize(),
            title = stringResource(R.string.standby_default_title),
            subtitle = stringResource(R.string.standby_default_description),
            illustration = illustration
        ) {
            // Placed in FlowStep's content slot, the button calls onUnderstandClick directly and
            // the screen keeps no state.
            DevialetPrimaryButton(
                stringResource(R.string.generic_button_understood),
                onClick = onUnderstandClick
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIPCStandbyModeScreen() {
    DevialetTheme(DevialetColorScheme.light) {
        // Uses the light scheme, one fixed product and an empty click handler.
        StandbyModeScreen(productType = ProductType.Palmita.Black) { }
    }
}
