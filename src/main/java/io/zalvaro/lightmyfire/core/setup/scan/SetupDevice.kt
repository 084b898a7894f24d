/*
 * Describes the devices a setup scan can find as two sealed hierarchies, IPControl and Legacy,
 * each with a Bluetooth and a Network variant, so a when over them can be exhaustive; being data
 * classes, variants compare by field values.
 */
package io.zalvaro.lightmyfire.core.setup.scan

import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import java.util.UUID

sealed interface SetupDevice {

    /**
     * Every IPControl variant exposes serialNumber, while among Legacy variants only Network
     * carries one.
     */
    sealed interface IPControl : SetupDevice {

        val serialNumber: String

        data class Bluetooth(
                override val serialNumber: String,
                val firmwareFamily: DeviceFirmware.Family,
                val macAddress: String,
        ) : IPControl

        data class Network(
                override val serialNumber: String,
                val id: UUID,
                val directSetup: Boolean,
        ) : IPControl
    }

    sealed interface Legacy : SetupDevice {

        val type: Type

        data class Bluetooth(
                override val type: Type,
                val macAddress: String,
        ) : Legacy

        data class Network(
                override val type: Type,

                val serialNumber: String,
        ) : Legacy

        enum class Type { DOS1, DOS2 }
    }
}
