package io.zalvaro.myfavoritethings.product

import io.zalvaro.myfavoritethings.product.ProductType.Family

/**
 * Returns true if the product has an Ethernet port
 */
val ProductType.hasEthernet
    get() = when (family) {
        // This when has no else branch, so adding a Family value fails to compile until it is
        // classified here.
        Family.Palma -> true
        Family.Palmita -> true
        Family.Diablo -> false
        Family.Paco -> true
        Family.Paula -> true
        Family.Twix -> true
        Family.Phoenix -> true
        Family.Aerobase -> true
        Family.Manolo -> true
        Family.Tuco -> false
        Family.Saphir -> false
        // Unknown reports no Ethernet, so unrecognised products are treated as lacking the port.
        Family.Unknown -> false
    }

/**
 * Returns true if the current product can pair with the passed one in stereo
 */
fun ProductType.canPairWith(other: ProductType) =
    when (this) {
        is ProductType.Paco -> other is ProductType.Paco && powerRating == other.powerRating
        is ProductType.Paula -> other is ProductType.Paula && powerRating == other.powerRating
        is ProductType.Palma -> other is ProductType.Palma
        is ProductType.Palmita -> other is ProductType.Palmita
        is ProductType.Phoenix -> other is ProductType.Phoenix
        else -> false
    }
