/*
 * Pairs a drawable resource id with whether ProductView tints that icon.
 */
package io.zalvaro.blaze.common.view.image

data class ProductIllustration(val iconRes: Int, val isTintedIcon: Boolean)
