/*
 * Event types sent on the update stream: an overall state change, or one device's change.
 */
package io.zalvaro.lightmyfire.core.update

import java.util.UUID

sealed class UpdateEvent {
    object StateChanged : UpdateEvent()
    data class DeviceStateChanged(val deviceId: UUID) : UpdateEvent()
}
