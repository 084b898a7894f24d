/*
 * Illustration variants requested from illustrationRes. Loop systems choose DUO only for two
 * devices.
 */
package io.zalvaro.blaze.common.resources.drawable

enum class ProductIllustrationType {
    MAIN,
    HERO,
    CLOSEUP,
    PLAYER,
    PLAYER_IDLE,
    LIST,
    DUO,
    OUTLINE,
}
