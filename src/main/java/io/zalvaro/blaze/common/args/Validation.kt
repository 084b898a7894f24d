package io.zalvaro.blaze.common.args

import android.util.Patterns

import io.zalvaro.myfavoritethings.product.ProductType

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

private const val TOPOLOGY_NAME_PUNCTUATION = " -_'.&()/\u00a0"

/**
 * Letters, digits and a few punctuation marks (among them the `/` and no-break space of the model
 * names the app proposes) may stand in a system or room name. Products on the older hardware
 * platforms (V1 to V3) take no other non-ASCII characters.
 */
fun allowedInTopologyName(char: Char, productType: ProductType): Boolean {
    if (!char.isLetterOrDigit() && char !in TOPOLOGY_NAME_PUNCTUATION) return false
    val legacyPlatform = (productType as? ProductType.HomeProduct)?.platform in listOf(
        ProductType.HomeProduct.HardwarePlatform.V1,
        ProductType.HomeProduct.HardwarePlatform.V2,
        ProductType.HomeProduct.HardwarePlatform.V3,
    )
    return !legacyPlatform || char.code < 0x80 || char in TOPOLOGY_NAME_PUNCTUATION
}
