/*
 * Event saying the assistant list of one device has changed.
 */
package io.zalvaro.lightmyfire.assistants

import java.util.UUID

data class DeviceAssistantsChanged(val deviceId: UUID) : AssistantEvent()
