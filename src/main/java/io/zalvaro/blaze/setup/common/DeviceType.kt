/*
 * Device types offered for setup, each mapped to a name and pictures.
 */
package io.zalvaro.blaze.setup.common

enum class DeviceType {
    PAULA, PACO, TWIX, AEROBASE, MANOLO, DIABLO
}
