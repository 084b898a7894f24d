package io.zalvaro.blaze.utils

/**
 * Variation of product icons.
 */
enum class ProductIconType {

    /**
     * Entries are used by name and ordinal, so reordering changes ordinal values.
     */
    MAIN,

    DUO,

    FRONT
}
