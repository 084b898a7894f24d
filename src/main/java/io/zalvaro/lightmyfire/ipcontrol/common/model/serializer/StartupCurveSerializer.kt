/*
 * Maps phono startup curves to 1-based wire integers, so the first entry encodes as 1.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings

internal class StartupCurveSerializer : IntEnumSerializer<IPCPhonoInputSettings.StartupCurve>() {

    override val serialName: String
        get() = "javaClass"

    override fun serialize(value: IPCPhonoInputSettings.StartupCurve) = value.ordinal + 1

    override fun deserialize(value: Int): IPCPhonoInputSettings.StartupCurve {
        // Decoding subtracts one, so 1 gives the first entry, while 0, negatives or values past
        // the last entry give Unknown.
        return IPCPhonoInputSettings.StartupCurve.entries.getOrNull(value - 1)
            ?: IPCPhonoInputSettings.StartupCurve.Unknown
    }
}
