/*
 * Serializable auto-switch state that pairs a support level with an enabled flag; SetAutoSwitch
 * carries only the flag.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When supportType is missing from the input it decodes as NotSupported, but enabled has no
 * default and must be present.
 */
@Serializable
data class IPCAutoSwitch(
    val supportType: SupportType = SupportType.NotSupported,
    val enabled: Boolean
) {
    @Serializable
    enum class SupportType {
        @SerialName("notSupported")
        NotSupported,
        @SerialName("alwaysOn")
        AlwaysOn,
        @SerialName("configurable")
        Configurable
    }

    @Serializable
    data class SetAutoSwitch(
        val enabled: Boolean
    )
}
