/*
 * Shows a settings page with a product's name, serial number and firmware, and a product image
 * that can be tapped. The stateful overload collects the view model's state and passes it, along
 * with a remembered reference to identifyProduct, to the stateless overload. The preview calls
 * that same stateless overload with fixed data. The navigation bar with the close callback is
 * always drawn, but the body stays empty while the state is null.
 */
package io.zalvaro.blaze.home.settings.info.components

import io.zalvaro.myfavoritethings.product.ProductType
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.home.settings.info.ProductInfoViewModel
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetPreview
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * ProductState holds the displayed values; firmware may be null, in which case the firmware line
 * shows only its label.
 */
object ProductInfoScreen {
    data class ProductState(
        val name: String,
        val serial: String,
        val firmware: String?,
        val productType: ProductType,
    )
}

/**
 * Fixed state and no-op callbacks let the stateless overload render without any view model.
 */
@DevialetPreview
@Composable
private fun ProductInfoScreenPreview() {
    val state = ProductInfoScreen.ProductState(
        name = "Twix",
        serial = "12345-SERIAL",
        firmware = "SDOS",
        productType = ProductType.Twix.Black(),
    )
    DevialetTheme {
        ProductInfoScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state,
            onBackClicked = { },
            onIdentifyProduct = { },
        )
    }
}

/**
 * When no view model is passed, viewModel() supplies one scoped to the current
 * ViewModelStoreOwner, so repeated compositions reuse the same instance.
 */
@Composable
fun ProductInfoScreen(
    modifier: Modifier = Modifier,
    viewModel: ProductInfoViewModel = viewModel(),
    onBackClicked: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission triggers recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keying remember on viewModel keeps the same function reference across recompositions, so the
    // image's onClick stays stable; a different view model produces a new reference.
    val identifyProduct = remember(viewModel) { viewModel::identifyProduct }

    ProductInfoScreen(
        modifier = modifier,
        state = state,
        onBackClicked = onBackClicked,
        onIdentifyProduct = identifyProduct,
    )
}

/**
 * Taking a nullable state lets the page appear before any product data has arrived.
 */
@Composable
fun ProductInfoScreen(
    modifier: Modifier = Modifier,
    state: ProductInfoScreen.ProductState?,
    onBackClicked: () -> Unit,
    onIdentifyProduct: () -> Unit,
) {
    DevialetColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_productInfo_section),
                onClickClose = onBackClicked,
            )
        },
    ) {
        // The early return empties only the body; the scaffold and its close button stay visible,
        // so the user can leave while loading.
        if (state == null) return@DevialetColumnScaffold

        DevialetSection(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DevialetTitleAndDescription(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                    title = state.name,
                    description = buildString {
                        // The description has two lines split by "\n"; the preview state gives
                        // "<serial label> 12345-SERIAL" then "<firmware label> SDOS".
                        append(stringResource(R.string.systemSettings_productSerialItem))
                        append(" ")
                        append(state.serial)
                        append("\n")
                        append(stringResource(R.string.systemSettings_productFirmwareItem))
                        append(" ")
                        // A null firmware becomes an empty string, leaving only the label and a
                        // trailing space.
                        append(state.firmware.orEmpty())
                    },
                )
                // This painterResource is the app's own overload that takes a ProductType, not
                // Compose's resource-id version.
                val painter = painterResource(state.productType)
                // Passing null for both interactionSource and indication makes the image tappable
                // with no ripple or press feedback.
                Image(
                    modifier =
                        Modifier
                            .then(
                                if (state.productType is ProductType.Twix) {
                                    // The matching subtype gets a wide 287×64 box with FillWidth
                                    // scaling, so the image spans the full width.
                                    Modifier.size(width = 287.dp, height = 64.dp)
                                } else {
                                    // All other types get a 160dp square with Fit scaling, which
                                    // keeps the whole image inside the box.
                                    Modifier.size(160.dp)
                                },
                            ).clickable(
                                interactionSource = null,
                                indication = null,
                                onClick = onIdentifyProduct,
                            ),
                    painter = painter,
                    contentDescription = null,
                    contentScale =
                        if (state.productType is ProductType.Twix) {
                            ContentScale.FillWidth
                        } else {
                            ContentScale.Fit
                        },
                )
            }
        }
    }
}
