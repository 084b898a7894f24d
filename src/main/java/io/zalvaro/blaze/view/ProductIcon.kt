/*
 * Holds one image resource id and whether that image is drawn with a tint.
 */
package io.zalvaro.blaze.view

@Deprecated("Moved to common/view/image/ProductView.kt")
data class ProductIcon(val iconRes: Int, val isTintedIcon: Boolean)
