package io.zalvaro.blaze.common.args

import android.util.Patterns

import io.zalvaro.myfavoritethings.product.ProductType

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

private const val TOPOLOGY_NAME_PUNCTUATION = " -_'.&()"

/**
 * Letters, digits and a few punctuation marks may stand in a system or room name. Products on the
 * older hardware platforms (V1 to V3) only take ASCII characters.
 */
fun allowedInTopologyName(char: Char, productType: ProductType): Boolean {
    if (!char.isLetterOrDigit() && char !in TOPOLOGY_NAME_PUNCTUATION) return false
    val legacyPlatform = (productType as? ProductType.HomeProduct)?.platform in listOf(
        ProductType.HomeProduct.HardwarePlatform.V1,
        ProductType.HomeProduct.HardwarePlatform.V2,
        ProductType.HomeProduct.HardwarePlatform.V3,
    )
    return !legacyPlatform || char.code < 0x80
}
