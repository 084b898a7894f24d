/*
 * Lets the user pick one product family from a list and hands the choice to the caller when Next
 * is pressed. ProductFamilySelectionScreen owns the selection state and builds a headline plus one
 * radio card per family. It passes these as the content of ProductFamilySelectionScaffold, which
 * places them in a scrolling column above a Next button. Next stays disabled until a family is
 * selected, and the Close icon calls onClickBack.
 */
package io.zalvaro.blaze.setup.common.screens.deviceselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.compose.component.DevialetCardRadioListItem
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.component.DevialetListItemDefaults
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Renders the screen with seven families and no-op callbacks, so in the preview the selection
 * changes but nothing happens on Next or Close.
 */
@Preview
@Composable
fun PreviewProductFamilySelectionScreen() {
    val productFamilies = listOf(
        ProductType.Family.Paco,
        ProductType.Family.Paula,
        ProductType.Family.Phoenix,
        ProductType.Family.Diablo,
        ProductType.Family.Twix,
        ProductType.Family.Manolo,
        ProductType.Family.Aerobase,
    )
    ProductFamilySelectionScreen(
        productFamilies = productFamilies,
        onClickBack = {},
        onSelectedProductFamily = {}
    )
}

@Composable
fun ProductFamilySelectionScreen(
    productFamilies: List<ProductType.Family>,
    onClickBack: () -> Unit,
    onSelectedProductFamily: (ProductType.Family) -> Unit,
) {
    // Starts as null, meaning nothing is selected. Because the screen reads .value below, every
    // change recomposes the button state and all list items.
    val selectedProductFamily: MutableState<ProductType.Family?> = remember { mutableStateOf(null) }
    // The ?.let makes Next a no-op while the selection is null, on top of the disabled button.
    ProductFamilySelectionScaffold(
        onClickBack = onClickBack,
        onClickNext = { selectedProductFamily.value?.let { onSelectedProductFamily(it) } },
        isNextButtonEnabled = selectedProductFamily.value != null,
    ) {
        // The headline is the first child of the scrolling column, so it scrolls away with the
        // list rather than staying fixed.
        Text(
            text = stringResource(id = R.string.troubleshooting_productSelection_headline),
            modifier = Modifier.padding(top = 64.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.title2,
        )
        // Selection is decided by equality, so each item whose family equals the stored one shows
        // as checked. For example, tapping Paula stores Paula, and only the Paula card is checked
        // on the next recomposition.
        for (productFamily in productFamilies) {
            ProductFamilyListItem(
                family = productFamily,
                selected = selectedProductFamily.value == productFamily,
                onSelected = { selectedProductFamily.value = productFamily },
            )
        }
    }
}

@Composable
private fun ProductFamilySelectionScaffold(
    isNextButtonEnabled: Boolean,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The dark color scheme is applied here whatever the system theme is.
    DevialetTheme(DevialetColorScheme.dark) {
        // The topBar overload has no back slot of its own. The Close icon in the top bar is the
        // only way to leave.
        DevialetScaffold(
            topBar = {
                DevialetIconButton(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    onClick = onClickBack
                )
            },
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This scroll state is remembered inside the scaffold content, so it belongs
                    // to the list column only.
                    val scrollState = rememberScrollState()
                    // weight(1f) gives the list all height left over after the button, so the list
                    // scrolls while Next stays pinned at the bottom. spacedBy puts 16dp between
                    // the headline and each card.
                    Column(
                        Modifier
                            .verticalScroll(scrollState)
                            .weight(1.0f)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        content = content,
                    )
                    DevialetPrimaryButton(
                        text = stringResource(R.string.generic_button_next),
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        enabled = isNextButtonEnabled,
                        onClick = onClickNext,
                    )
                }
            }
        )
    }
}

@Composable
private fun ProductFamilyListItem(
    family: ProductType.Family,
    selected: Boolean,
    onSelected: () -> Unit
) {
    // illustrationRes can return null, and then the card is drawn with no start image instead of
    // failing.
    DevialetCardRadioListItem(
        label = family.familyName,
        startImage = family
            .illustrationRes(ProductIllustrationType.LIST)
            ?.let {
                // contentDescription is null, so screen readers skip the image and rely on the
                // family name label.
                DevialetListItemDefaults.productImage(
                    painter = painterResource(it),
                    contentDescription = null,
                    contentPadding = 0.dp,
                )
            },
        selected = selected,
        onSelected = onSelected
    )
}
