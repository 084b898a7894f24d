/*
 * Maps product types to a NodeIllustration: the first type gets its hero illustration and the
 * second its default one, both untinted. A missing type or a missing resource leaves that slot
 * null.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.myfavoritethings.product.ProductType

fun List<ProductType>.toNodeIllustration(): NodeIllustration {
    return NodeIllustration(
        getOrNull(0)?.illustrationRes(type = ProductIllustrationType.HERO)?.let { ProductIllustration(it, isTintedIcon = false) },
        getOrNull(1)?.let { productType -> productType.illustrationRes()?.let { ProductIllustration(it, isTintedIcon = false) } }
    )
}
