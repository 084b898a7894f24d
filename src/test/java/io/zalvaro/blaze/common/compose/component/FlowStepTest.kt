/*
 * Checks how FlowStep.Illustration.fromProductTypes turns a pair of product types into one
 * illustration, for a pair of the same product and for a mixed pair.
 */
package io.zalvaro.blaze.common.compose.component

import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.myfavoritethings.product.ProductType
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowStepTest {

    @Test
    fun aPairIsDrawnAsOneDuoIllustrationOnlyWhenTheFirstProductHasOne() {
        // Two Phoenix.Opera give one solo illustration of that product, drawn as DUO.
        assertEquals(
            FlowStep.Illustration.SoloProduct(ProductType.Phoenix.Opera, ProductIllustrationType.DUO),
            FlowStep.Illustration.fromProductTypes(listOf(ProductType.Phoenix.Opera, ProductType.Phoenix.Opera)),
        )
        // A pair starting with Diablo.Opera gives a stereo illustration that keeps the list's
        // order, first type on the left and second on the right.
        assertEquals(
            FlowStep.Illustration.StereoProduct(
                leftProductType = ProductType.Diablo.Opera,
                rightProductType = ProductType.Phoenix.Opera,
            ),
            FlowStep.Illustration.fromProductTypes(listOf(ProductType.Diablo.Opera, ProductType.Phoenix.Opera)),
        )
    }
}
