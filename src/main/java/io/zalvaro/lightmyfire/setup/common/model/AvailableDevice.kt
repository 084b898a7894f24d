/*
 * Models a device found during setup, reachable either over Bluetooth by MAC address or over the
 * network by UUID; both kinds share a serial number.
 */
package io.zalvaro.lightmyfire.setup.common.model

import io.zalvaro.lightmyfire.setup.common.extensions.fromSerial
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

sealed class AvailableDevice {
    abstract val serialNumber: String
    /**
     * Recomputed on every read; any serial that is not exactly 13 characters gives Unknown.
     */
    val productType get() = ProductType.fromSerial(serialNumber)

    data class Bluetooth(override val serialNumber: String, val macAddress: String) :
        AvailableDevice()

    data class Network(
        override val serialNumber: String,
        val id: UUID,
        val directSetup: Boolean
    ) : AvailableDevice()
}
