/*
 * Icon variants requested from iconRes. The duo fallback asks for MAIN.
 */
package io.zalvaro.blaze.common.resources.drawable

enum class ProductIconType {
    MAIN,
    DUO,
    FRONT,
}
