/*
 * Source event carrying only a device id, with no source or group id.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class BluetoothConfigurationChanged(
    val deviceId: UUID,
) : SourceEvent()
