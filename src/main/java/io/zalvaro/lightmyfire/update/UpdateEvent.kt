/*
 * Update notifications: either the overall state changed or one device's state changed.
 */
package io.zalvaro.lightmyfire.update

import java.util.UUID

sealed class UpdateEvent {

	object StateChanged : UpdateEvent()

	data class DeviceStateChanged(val deviceId: UUID) : UpdateEvent()

}
