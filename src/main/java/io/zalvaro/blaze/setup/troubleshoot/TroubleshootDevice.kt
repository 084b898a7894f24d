/*
 * Product kinds the troubleshooting screens can be opened for.
 */
package io.zalvaro.blaze.setup.troubleshoot

enum class TroubleshootDevice {
    PAULA,
    PACO,
    TWIX,
    AEROBASE,
    MANOLO
}
