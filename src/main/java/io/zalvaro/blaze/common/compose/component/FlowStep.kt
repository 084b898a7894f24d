package io.zalvaro.blaze.common.compose.component

import androidx.annotation.DrawableRes
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.myfavoritethings.product.ProductType

object FlowStep {
    sealed interface Illustration {
        data class Simple(
            @DrawableRes val resource: Int
        ) : Illustration

        data class SoloProduct(
            val productType: ProductType,
            val illustrationType: ProductIllustrationType = ProductIllustrationType.MAIN
        ) : Illustration

        data class StereoProduct(
            val leftProductType: ProductType,
            val leftIllustrationType: ProductIllustrationType = ProductIllustrationType.MAIN,
            val rightProductType: ProductType,
            val rightIllustrationType: ProductIllustrationType = ProductIllustrationType.MAIN
        ) : Illustration

        companion object {
            /**
             * Picks the artwork from the number of products. An empty list gives null, and one
             * product gives a solo image. With more than two, only the first product is shown and
             * the rest are ignored.
             */
            fun fromProductTypes(productTypes: List<ProductType>): Illustration? {
                return when (productTypes.size) {
                    0 -> null
                    1 -> SoloProduct(
                        productType = productTypes[0]
                    )

                    // For a pair, the first product's DUO artwork is used when illustrationRes
                    // finds one. In that case the second type is never read. Otherwise both
                    // products are drawn side by side.
                    2 -> {
                        // First see if a duo illustration is available for the first one
                        illustrationRes(
                            productType = productTypes[0],
                            illustrationType = ProductIllustrationType.DUO
                        )?.let {
                            SoloProduct(
                                productType = productTypes[0],
                                illustrationType = ProductIllustrationType.DUO
                            )
                        } ?: run {
                            // The left side is productTypes[0] and the right side is
                            // productTypes[1], both with MAIN artwork.
                            StereoProduct(
                                leftProductType = productTypes[0],
                                rightProductType = productTypes[1]
                            )
                        }
                    }

                    else -> {
                        // For now it's just the first one
                        SoloProduct(
                            productType = productTypes.first()
                        )
                    }
                }
            }
        }
    }
}
