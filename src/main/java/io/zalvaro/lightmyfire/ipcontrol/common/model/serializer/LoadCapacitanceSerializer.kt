/*
 * Maps phono load capacitance to a wire integer equal to its enum position; indexes out of range
 * decode as Unknown.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings

internal class LoadCapacitanceSerializer : IntEnumSerializer<IPCPhonoInputSettings.LoadCapacitance>() {

    override val serialName: String
        get() = "javaClass"

    override fun serialize(value: IPCPhonoInputSettings.LoadCapacitance) = value.ordinal

    override fun deserialize(value: Int): IPCPhonoInputSettings.LoadCapacitance {
        // getOrNull turns -1 or any index at or past entries.size into Unknown instead of
        // throwing; 0 gives the first entry.
        return IPCPhonoInputSettings.LoadCapacitance.entries.getOrNull(value) ?: IPCPhonoInputSettings.LoadCapacitance.Unknown
    }
}
