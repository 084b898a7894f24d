/*
 * Configuration keyed by source and device UUIDs; Generic implements it and adds one of four
 * AutoSwitch values.
 */
package io.zalvaro.lightmyfire.core.source.model

import java.util.UUID

interface AuxConfiguration {

    val sourceId: UUID
    val deviceId: UUID

    data class Generic(
        override val sourceId: UUID,
        override val deviceId: UUID,
        val autoswitch: AutoSwitch
    ) : AuxConfiguration

    enum class AutoSwitch {
        Unavailable,
        AlwaysEnabled,
        Enabled,
        Disabled
    }
}
