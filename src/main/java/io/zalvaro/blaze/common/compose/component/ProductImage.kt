/*
 * Shows one product's illustration inside a card with small rounded corners. The preview draws the
 * illustration at 60 dp with 16 dp of padding.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.compose.component.DevialetCard
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.materialgirl.component.ComponentVariations as MultiPreview

@MultiPreview
@Composable
private fun PreviewProductImage() {
    ProductImage(
        modifier = Modifier
            .padding(16.dp)
            .size(60.dp),
        productType = ProductType.Diablo.Opera,
        illustrationType = ProductIllustrationType.MAIN,
    )
}

/**
 * The caller's modifier sizes and places the card, not the image. The nullable illustration type
 * is passed on to painterResource without any check.
 */
@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    productType: ProductType,
    illustrationType: ProductIllustrationType? = ProductIllustrationType.MAIN,
) {
    DevialetCard(
        modifier = modifier,
        shape = DevialetTheme.shapes.cornerSmall,
    ) {
        // The null content description marks the image as decorative for accessibility. Fit keeps
        // the artwork's aspect ratio inside the card, and Center splits any leftover space evenly.
        Image(
            painter = productType.painterResource(illustrationType),
            contentDescription = null,
            modifier = Modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}
