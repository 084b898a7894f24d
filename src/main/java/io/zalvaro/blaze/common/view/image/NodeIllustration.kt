/*
 * Holds one or two product illustrations for a node; the second defaults to null.
 */
package io.zalvaro.blaze.common.view.image

data class NodeIllustration(
    val firstIllustration: ProductIllustration?,
    val secondIllustration: ProductIllustration? = null
)
