/*
 * Maps phono load resistance to a wire integer equal to its enum position; indexes out of range
 * decode as Unknown.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings

internal class LoadResistanceSerializer : IntEnumSerializer<IPCPhonoInputSettings.LoadResistance>() {

    override val serialName: String
        get() = "javaClass"

    override fun serialize(value: IPCPhonoInputSettings.LoadResistance) = value.ordinal

    override fun deserialize(value: Int): IPCPhonoInputSettings.LoadResistance {
        // getOrNull turns -1 or any index at or past entries.size into Unknown instead of
        // throwing; 0 gives the first entry.
        return IPCPhonoInputSettings.LoadResistance.entries.getOrNull(value) ?: IPCPhonoInputSettings.LoadResistance.Unknown
    }
}
