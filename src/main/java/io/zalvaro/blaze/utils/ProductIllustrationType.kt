package io.zalvaro.blaze.utils

/**
 * Variation of product illustrations.
 */
enum class ProductIllustrationType {

    /**
     * Entries are used by name and ordinal, so reordering changes ordinal values.
     */
    MAIN,

    HERO
}
