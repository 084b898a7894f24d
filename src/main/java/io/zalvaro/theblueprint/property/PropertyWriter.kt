package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.CharacteristicWrite
import io.zalvaro.theblueprint.gateway.GattCommand
import java.util.UUID

/**
 * Encodes a value into the command that writes it, and decodes it back on reads.
 */
interface PropertyWriter<T> : PropertyReader<T> {
    fun writeCommand(value: T, serviceId: UUID, characteristicId: UUID): GattCommand<CharacteristicWrite>
}
