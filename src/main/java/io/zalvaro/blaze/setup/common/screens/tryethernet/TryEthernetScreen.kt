/*
 * Renders the setup step that asks the user to connect the product by Ethernet, with an
 * illustration chosen per product variant, a Next button and an optional link to Bluetooth (BLE)
 * setup. The subtitle includes the product's generic model name, and getEthernetIllustration picks
 * the picture. The system back gesture and the scaffold's back action both call the same
 * onClickBack callback. A preview shows the screen for a green Paula with every callback set.
 */
package io.zalvaro.blaze.setup.common.screens.tryethernet

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.FlowStep
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.component.DevialetCardScaffold
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.myfavoritethings.product.ProductType

@Composable
fun TryEthernetScreen(
    productType: ProductType,
    onClickBack: () -> Unit,
    onClickConfirm: () -> Unit,
    onClickTryBleConfiguration: (() -> Unit)? = null
) {
    // Catches system back while this screen is composed, so it takes the same path as the
    // scaffold's back action instead of reaching handlers outside this screen.
    BackHandler(onBack = onClickBack)

    // Filled into the description string's format argument, so the subtitle names the kind of
    // device rather than the exact variant.
    val deviceType = productType.genericModelName

    DevialetScaffold(
        onClickBack = onClickBack
    ) {
        // When no drawable matches, the let is skipped and FlowStep receives null for its
        // illustration.
        FlowStep(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.setup_connectEthernet_headline),
            subtitle = stringResource(R.string.setup_connectEthernet_description, deviceType),
            illustration = getEthernetIllustration(productType)?.let { FlowStep.Illustration.Simple(it) }
        ) {
            DevialetPrimaryButton(stringResource(R.string.generic_button_next), onClick = onClickConfirm)

            // The BLE alternative is only offered when a handler is provided
            if (onClickTryBleConfiguration != null) {
                DevialetTextButton(
                    stringResource(R.string.setup_connectEthernet_footnote),
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = onClickTryBleConfiguration
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    DevialetCardScaffold {
        // Passing a BLE handler makes the preview also render the optional footnote button.
        TryEthernetScreen(
            productType = ProductType.Paula.Green(),
            onClickBack = {},
            onClickConfirm = {},
            onClickTryBleConfiguration = {}
        )
    }
}

/**
 * Returns a drawable resource id for the variant, or null when there is none. Diablo and any type
 * that is not a HomeProduct fall into the last branch and get null.
 */
@DrawableRes
private fun getEthernetIllustration(productType: ProductType): Int? = when (productType) {
    is ProductType.Aerobase -> R.drawable.device_aerobase_ethernet_setup
    is ProductType.Manolo -> R.drawable.device_arch_ethernet_setup
    // Phoenix, Palma and Palmita branches match single values by equality, while the is branches
    // match any instance of that type.
    ProductType.Phoenix.Classic -> R.drawable.device_phoenix_classic_ethernet_setup
    ProductType.Phoenix.Opera -> R.drawable.device_phoenix_opera_ethernet_setup
    // OperaDvlt reuses the Classic picture, not the Opera one.
    ProductType.Phoenix.OperaDvlt -> R.drawable.device_phoenix_classic_ethernet_setup
    is ProductType.Paco.Black -> R.drawable.device_paco_black_ethernet_setup
    is ProductType.Paco.DarkChrome -> R.drawable.device_paco_darkchrome_ethernet_setup
    is ProductType.Paco.Gold -> R.drawable.device_paco_gold_ethernet_setup
    is ProductType.Paco.LightChrome -> R.drawable.device_paco_lightchrome_ethernet_setup
    is ProductType.Paco.Opera -> R.drawable.device_paco_opera_ethernet_setup
    is ProductType.Paco.Silver -> R.drawable.device_paco_silver_ethernet_setup
    ProductType.Palma.Black -> R.drawable.device_palma_black_ethernet_setup
    ProductType.Palma.Opera -> R.drawable.device_palma_opera_ethernet_setup
    ProductType.Palma.White -> R.drawable.device_palma_white_ethernet_setup
    ProductType.Palmita.Black -> R.drawable.device_palmita_black_ethernet_setup
    ProductType.Palmita.Opera -> R.drawable.device_palmita_opera_ethernet_setup
    ProductType.Palmita.White -> R.drawable.device_palmita_white_ethernet_setup
    is ProductType.Paula.Black -> R.drawable.device_paula_black_ethernet_setup
    is ProductType.Paula.Blue -> R.drawable.device_paula_blue_ethernet_setup
    is ProductType.Paula.Green -> R.drawable.device_paula_green_ethernet_setup
    is ProductType.Paula.Opera -> R.drawable.device_paula_opera_ethernet_setup
    is ProductType.Paula.White -> R.drawable.device_paula_white_ethernet_setup
    is ProductType.Twix.Black -> R.drawable.device_twix_black_ethernet_setup
    is ProductType.Twix.Opera -> R.drawable.device_twix_opera_ethernet_setup
    is ProductType.Diablo, !is ProductType.HomeProduct -> null
}
