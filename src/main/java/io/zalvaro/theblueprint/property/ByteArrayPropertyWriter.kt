/*
 * Adds writing to ByteArrayPropertyReader: each value becomes a WriteCommand for the given service
 * and characteristic, to be sent by whatever runs GATT commands; nothing is written here.
 */
package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.CharacteristicWrite
import io.zalvaro.theblueprint.gateway.GattCommand
import io.zalvaro.theblueprint.gateway.WriteCommand
import java.util.UUID

/**
 * Writes the bytes as they are.
 */
open class ByteArrayPropertyWriter : ByteArrayPropertyReader(), PropertyWriter<ByteArray> {
    /**
     * Marked final, so subclasses cannot change this encoding.
     */
    final override fun writeCommand(
        value: ByteArray,
        serviceId: UUID,
        characteristicId: UUID
    ): GattCommand<CharacteristicWrite> = WriteCommand(serviceId, characteristicId, value)
}
