/*
 * View type ids that ProductsAdapter uses to map row kinds to holders.
 */
package io.zalvaro.blaze.settings.products

internal const val ITEM_VIEW_TYPE_HEADER = 0

internal const val ITEM_VIEW_TYPE_PRODUCT = 1
