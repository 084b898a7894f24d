/*
 * Event carrying the id of a device whose assistant list changed.
 */
package io.zalvaro.lightmyfire.core.assistants

import java.util.UUID

data class DeviceAssistantsChanged(val deviceId: UUID) : AssistantEvent()
