/*
 * Maps product types and product families to string resource ids, then turns those ids into text,
 * either inside Compose through stringResource or through a ResourcesProvider. Both generic-name
 * resolvers share genericNameRes, so a change to that mapping reaches both. Every resolver returns
 * null when its mapping gives no id, rather than an empty string. Family names come from the
 * separate nameRes mapping and can differ from the per-rating generic names.
 */
package io.zalvaro.blaze.common.resources.wording

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.zalvaro.blaze.R
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

/**
 * Must be called during composition, because stringResource reads the current composition's
 * resources.
 */
@Composable
fun genericNameResource(productType: ProductType): String? =
    productType.genericNameRes()?.let { stringResource(it) }

/**
 * Same mapping as genericNameResource, for code outside Compose.
 */
fun ResourcesProvider.getGenericName(productType: ProductType): String? {
    return productType.genericNameRes()?.let { getString(it) }
}

/**
 * For Paco and Paula, the id depends on the nested powerRating. Each inner when is used as a value
 * and has no else branch, so adding a rating will not compile until it gets a branch here.
 */
@StringRes
fun ProductType.genericNameRes(): Int? {
    // Any unlisted type, HomeProduct included, gives null.
    return when (this) {
        is ProductType.Manolo -> R.string.productLine_manolo
        is ProductType.Aerobase -> R.string.productLine_aerobase
        is ProductType.Phoenix -> R.string.productLine_phoenix
        is ProductType.Paco -> when (powerRating) {
            ProductType.Paco.PowerRating.PowerRating101dB -> R.string.productLine_paco_103dB
            ProductType.Paco.PowerRating.PowerRating105dB -> R.string.productLine_paco_105dB
            ProductType.Paco.PowerRating.PowerRating108dB -> R.string.productLine_paco_108dB
        }
        is ProductType.Paula -> when (powerRating) {
            ProductType.Paula.PowerRating.PowerRating93dB -> R.string.productLine_paula_95dB
            ProductType.Paula.PowerRating.PowerRating96dB -> R.string.productLine_paula_96dB
            ProductType.Paula.PowerRating.PowerRating99dB -> R.string.productLine_paula_98dB
        }
        is ProductType.Palma -> R.string.productLine_paco_108dB
        is ProductType.Palmita -> R.string.productLine_paula_98dB
        is ProductType.Diablo -> R.string.productLine_diablo
        is ProductType.Twix -> R.string.productLine_twix
        else -> null
    }
}

/**
 * Returns null for families that nameRes leaves unnamed.
 */
fun ResourcesProvider.getString(productFamily: ProductType.Family): String? {
    return productFamily.nameRes()?.let { getString(it) }
}

/**
 * This when has no else branch, so every new Family constant must be mapped here. Palma shares
 * Paco's string and Palmita shares Paula's. Tuco, Saphir and Unknown resolve to null.
 */
@StringRes
fun ProductType.Family.nameRes(): Int? = when (this) {
    ProductType.Family.Palma -> R.string.productLine_paco
    ProductType.Family.Palmita -> R.string.productLine_paula
    ProductType.Family.Paco -> R.string.productLine_paco
    ProductType.Family.Paula -> R.string.productLine_paula
    ProductType.Family.Twix -> R.string.productLine_twix
    ProductType.Family.Diablo -> R.string.productLine_diablo
    ProductType.Family.Phoenix -> R.string.productLine_phoenix
    ProductType.Family.Aerobase -> R.string.productLine_aerobase
    ProductType.Family.Manolo -> R.string.productLine_manolo
    ProductType.Family.Tuco -> null
    ProductType.Family.Saphir -> null
    ProductType.Family.Unknown -> null
}
