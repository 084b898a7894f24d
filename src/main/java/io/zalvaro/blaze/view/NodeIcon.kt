/*
 * Holds one or two ProductIcon values; the second defaults to null.
 */
package io.zalvaro.blaze.view

@Deprecated("Moved to common/view/image/ProductView.kt")
data class NodeIcon(
        val firstIcon: ProductIcon?,
        val secondIcon: ProductIcon? = null
)
