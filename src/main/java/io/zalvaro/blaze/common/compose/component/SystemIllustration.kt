/*
 * Picks an illustration layout from the number of products in a system. An empty list gives a
 * blank box, two amplifiers give one duo image, and any other pair is drawn side by side. Any
 * other count shows only the first product's main image.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.myfavoritethings.product.ProductType

@Composable
fun SystemIllustration(
    modifier: Modifier = Modifier,
    productTypes: List<ProductType>,
    scale: ContentScale = ContentScale.Fit,
) {
    when (productTypes.size) {
        0 -> {
            // The blank box still applies the modifier, so the space the caller asked for is kept
            // even with no products.
            Box(modifier = modifier)
        }
        2 -> {
            // A pair of amplifiers is drawn as one duo illustration
            if (productTypes.all { it is ProductType.Amplifier }) {
                // Only the first product's type decides which duo artwork is shown, because both
                // entries are known to be amplifiers.
                SoloProductIllustration(
                    modifier = modifier,
                    productType = productTypes.first(),
                    illustrationType = ProductIllustrationType.DUO,
                    contentScale = scale
                )
            } else {
                // The caller's modifier goes on this wrapping box, while the stereo pair itself
                // gets no modifier.
                Box(modifier = modifier) {
                    StereoProductIllustration(
                        leftProductType = productTypes[0],
                        leftIllustrationType = ProductIllustrationType.MAIN,
                        leftContentScale = scale,
                        rightProductType = productTypes[1],
                        rightIllustrationType = ProductIllustrationType.MAIN,
                        rightContentScale = scale
                    )
                }
            }
        }
        else -> {
            // This branch covers a single product and three or more. With three entries, for
            // example, only the first is drawn and the other two are ignored.
            SoloProductIllustration(
                modifier = modifier,
                productType = productTypes.first(),
                illustrationType = ProductIllustrationType.MAIN,
                contentScale = scale
            )
        }
    }
}
