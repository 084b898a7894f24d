/*
 * Wraps the library image stack so callers pass product types instead of painters.
 * productStackPainterResources turns the list and an illustration type into painters, and the
 * library composable draws them. The per-index scaling and tinting lambdas are passed through
 * unchanged. A preview shows stacks of 1, 2, 3, 4 and 7 products.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.productStackPainterResources
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.component.DevialetImageStack as LibDevialetImageStack
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Layout direction is forced to left-to-right, so the stack does not mirror in right-to-left
 * locales. A null result from productStackPainterResources becomes an empty list. contentScale and
 * colorFilter are asked once per image index; by default every image gets Fit and no filter.
 */
@Composable
fun DevialetImageStack(
    modifier: Modifier = Modifier,
    products: List<ProductType>,
    illustrationType: ProductIllustrationType = ProductIllustrationType.HERO,
    contentScale: ((index: Int) -> ContentScale) = { ContentScale.Fit },
    colorFilter: ((index: Int) -> ColorFilter?) = { null }
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        LibDevialetImageStack(
            modifier = modifier,
            painters = productStackPainterResources(products, illustrationType) ?: emptyList(),
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }
}

/**
 * Every sample shares a 350dp square with 40dp rounded corners. clip comes before background, so
 * the fill is rounded too.
 */
@Preview
@Composable
private fun PreviewImageStack() {
    val modifier = Modifier
        .clip(RoundedCornerShape(40.dp))
        .background(DevialetTheme.colorScheme.popIn)
        .size(350.dp)

    // Counts of 1, 2, 3, 4 and 7, all repeats of one type, show how the stack handles a growing
    // number of images.
    ColorSchemeFlowColumnPreview(horizontalSpacing = 12.dp, verticalSpacing = 12.dp) {
        DevialetImageStack(
            modifier = modifier,
            products = listOf(ProductType.Palmita.Black)
        )

        DevialetImageStack(
            modifier = modifier,
            products = listOf(ProductType.Palma.Opera, ProductType.Palma.Opera)
        )

        DevialetImageStack(
            modifier = modifier,
            products = listOf(ProductType.Palmita.White, ProductType.Palmita.White, ProductType.Palmita.White)
        )

        DevialetImageStack(
            modifier = modifier,
            products = listOf(ProductType.Palma.Black, ProductType.Palma.Black, ProductType.Palma.Black, ProductType.Palma.Black)
        )

        DevialetImageStack(
            modifier = modifier,
            products = listOf(
                ProductType.Palma.Black,
                ProductType.Palma.Black,
                ProductType.Palma.Black,
                ProductType.Palma.Black,
                ProductType.Palma.Black,
                ProductType.Palma.Black,
                ProductType.Palma.Black
            )
        )
    }
}
